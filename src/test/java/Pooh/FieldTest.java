/*
 * Exercises the airport field canvas: choosing markers by keys and taps, scrolling by drags,
 * flying, the field menu and what shows on entering. The setup answers view|5 and view|6 with a
 * chat line or a notice followed by the same dest and field lines, and marker turns a cell into
 * the point that pointer events must hit.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The airport's field of stubs/world.txt: markers at cells (4, 3), (9, 4), (32, 2), 34 x 6 cells of 16.
public class FieldTest extends Harness {
    /**
     * The field line lists 34 cells, the width behind the scroll limit 34 * 16 -
     * GameView.screenWidth used below.
     */
    static final String field = "dest|1|3|1|A\nfield|16|0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\n";

    @BeforeClass
    public static void up() throws Exception {
        start("> view|5\nchat|Nana|xin chào\n" + field + "> view|6\nnotice|Chào mừng\n" + field);
    }

    @Before
    public void field() {
        menu("Tiện ích", "Sân bay");
        waitFor(() -> GameCore.currentScreen == FarmCanvas.instance && GameCore.popup == null);
        requests.clear();
    }

    static FarmCanvas canvas() {
        return FarmCanvas.instance;
    }

    // The centre of the marker at this cell, on the screen.
    static int[] marker(int x, int y) {
        // Adds half a cell to centre horizontally, sits 28 pixels above the cell's top and
        // subtracts the scroll; with zero offsets and scroll, cell (9, 4) gives (152, 36).
        return new int[] {canvas().offsetX + x * 16 + 8 - FarmCanvas.scrollX, canvas().offsetY + y * 16 - 28 - FarmCanvas.scrollY};
    }

    @Test
    public void fieldDrawsTilesMarkersAndParticles() {
        assertNotNull(FarmCanvas.markImages[0]);
        assertNotNull(FarmCanvas.markImages[1]);
        canvas().paint(Image.createImage(GameView.screenWidth, GameView.screenHeight).getGraphics());
        assertEquals("Bay", canvas().rightSoftkey.label);
    }

    @Test
    public void choosingByKeysTapsAndDragsThenFlying() {
        press(6);
        assertEquals(1, canvas().selectedIndex);
        press(4);
        assertEquals(0, canvas().selectedIndex);
        waitFor(() -> FarmCanvas.scrollX == 0);
        int[] second = marker(9, 4);
        // Holding the canvas lock keeps press and release together, so nothing else taking that
        // lock runs between them.
        synchronized (GameCore.canvas) {
            GameCore.canvas.pointerPressed(second[0], second[1]);
            GameCore.canvas.pointerReleased(second[0], second[1]);
        }
        waitFor(() -> canvas().selectedIndex == 1);
        GameCore.canvas.pointerPressed(150, GameView.viewHeight - 10);
        // Five moves of 10 pixels, 50 ms apart, from x 150 to 100 scroll by exactly the 50 pixels
        // dragged.
        for (int x = 140; x > 90; x -= 10) {
            bikenvnee.sleep(50);
            GameCore.canvas.pointerDragged(x, GameView.viewHeight - 10);
        }
        bikenvnee.sleep(150);
        assertEquals(50, FarmCanvas.scrollX);
        // The last move and the release come together; scrollX then passes 70, beyond the 60
        // pixels dragged, so the scroll carries on after release.
        synchronized (GameCore.canvas) {
            GameCore.canvas.pointerDragged(90, GameView.viewHeight - 10);
            GameCore.canvas.pointerReleased(90, GameView.viewHeight - 10);
        }
        waitFor(() -> FarmCanvas.scrollX > 70);
        assertTrue(requests.isEmpty());
        // -7 flies to marker 1, selected by the tap.
        press(-7);
        request("fly|1");
        waitFor(() -> GameCore.currentScreen == GameScreen.getInstance() && GameState.stage == 25);

        // @Before runs once per test, so the airport is reopened by hand after landing.
        field();
        int[] first = marker(4, 3);
        GameCore.canvas.pointerPressed(first[0], first[1]);
        // This held press on marker (4, 3) sends fly|0 by itself, with no key.
        bikenvnee.sleep(150);
        GameCore.canvas.pointerReleased(first[0], first[1]);
        request("fly|0");
        waitFor(() -> GameState.stage == 9);
    }

    @Test
    public void selectionWrapsAndScrollStaysInsideTheField() {
        // Moving left from marker 0 wraps to the last one, and the view scrolls to its right
        // limit, 544 minus the screen width.
        press(4);
        assertEquals(2, canvas().selectedIndex);
        waitFor(() -> FarmCanvas.scrollX == 34 * 16 - GameView.screenWidth);
        press(8);
        assertEquals(0, canvas().selectedIndex);
        waitFor(() -> FarmCanvas.scrollX == 0);
        assertEquals(0, FarmCanvas.scrollY);
    }

    @Test
    public void fieldMenu() {
        menu();
        assertEquals("[Phòng game, Đóng, Thông tin, Tin nhắn, Tùy chọn, Số điện thoại, Thông báo, Hướng dẫn]", labels().toString());
        choose("Thông tin");
        assertSame(InfoScreen.getInstance(), GameCore.currentScreen);
        press(-7);
        assertSame(canvas(), GameCore.currentScreen);
        menu("Tin nhắn");
        request("send|6|");
        menu("Thông báo");
        request("send|3|");
        menu("Tùy chọn");
        assertEquals("[Bộ gõ máy, Bộ gõ game]", labels().toString());
        press(-7);
        menu("Hướng dẫn");
        notice("F1: Menu");
        menu("Số điện thoại");
        // The phone number prompt is a native Form, filled through Display and confirmed with
        // command; afterwards the game canvas must be current again.
        waitFor(() -> Display.getDisplay(HP.midlet).getCurrent() instanceof Form);
        ((TextField) ((Form) Display.getDisplay(HP.midlet).getCurrent()).get(0)).setString("0901234567");
        command("Đồng ý");
        request("send|4|0901234567");
        assertSame(GameCore.canvas, Display.getDisplay(HP.midlet).getCurrent());
        menu("Phòng game");
        request("room|4");
        notice("Phòng game");
    }

    @Test
    public void enteringShowsThePendingNoticeAndTheChatOverlay() {
        RequestSender.getInstance().requestView(6);
        notice("Chào mừng");
        RequestSender.getInstance().requestView(5);
        waitFor(() -> GameView.overlay != null);
        assertNull(canvas().leftSoftkey);
        assertEquals("Nana: xin chào", ChatOverlay.lines.lastElement());
        press('*');
        assertTrue(ChatOverlay.fullScreen);
        press(-7);
        assertNull(GameView.overlay);
        assertSame(canvas(), GameCore.currentScreen);
    }
}
