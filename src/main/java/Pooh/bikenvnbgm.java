package Pooh;

final class bikenvnbgm implements Action {
    private final byte step;
    private String text;

    public bikenvnbgm(byte step) {
        this.step = step;
    }

    public final void execute() {
        switch (step) {
            case 1:
                text = Storage.loadString(bikenvnatc2.settingKey);
                if (text == null || text.length() == 0) {
                    text = "hihi/nhaha/nhehe";
                }
                GameCore.inputDialog.open("Đặt nội dung", new bikenvnbgm((byte) 2), 0);
                GameCore.inputDialog.textField.setText(text);
                return;
            case 2: {
                text = GameCore.inputDialog.textField.getText().trim();
                if (text.length() > 0) {
                    Storage.saveString(bikenvnatc2.settingKey, text);
                    GameCore.inputDialog.open("Thời gian nghỉ", new bikenvnbgm((byte) 3), 1);
                    GameCore.inputDialog.textField.setText(Integer.toString(bikenvnatc2.delaySeconds));
                    return;
                }
                break;
            }
            case 3:
                int parseInt;
                try {
                    parseInt = Integer.parseInt(GameCore.inputDialog.textField.getText());
                } catch (NumberFormatException e) {
                    parseInt = 5;
                }
                bikenvnatc2.setDelay(parseInt);
                GameCore.showInfo("Lưu cài đặt thành công!");
                new bikenvnatc().execute();
                break;
        }
    }
}
