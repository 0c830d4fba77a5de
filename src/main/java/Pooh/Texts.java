/*
 * The folder names that ResourceLoader.open is given and the Vietnamese labels of the menus and
 * dialogs.
 */
package Pooh;

// The texts and resource folders that the screens name.
public final class Texts {
    /**
     * Session opens farmArchive to load the field tile sheet.
     */
    public static final String farmArchive = "farm";
    public static final String iconArchive = "icon";
    public static final String menuText = "Menu";
    public static final String infoText = "Thông tin";
    public static final String messageText = "Tin nhắn";
    public static final String optionsText = "Tùy chọn";
    public static final String phoneText = "Số điện thoại";
    public static final String noticeText = "Thông báo";
    public static final String guideText = "Hướng dẫn";
    public static final String phoneTitle = "Số điện thoại";
    public static final String phoneLabel = "Số:";
    public static final String phoneHint = "Nhập số điện thoại của bạn";
    public static final String okText = "Đồng ý";
    public static final String backText = "Quay lại";
    public static final String storageText = "Kho";
    public static final String homeText = "Về nhà";
    public static final String commandLabel = "Về thành phố";
    public static final String eventNpcName = "NPC Sự kiện";
    /**
     * The "\n" marks split this text into lines when NoticeDialog wraps it.
     */
    public static final String guideBody = "F1: Menu, F2: Quay lại\nPhím lên, xuống: chọn\nEnter: đồng ý\n*: mở rộng chat";
}
