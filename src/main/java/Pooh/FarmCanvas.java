/*
 * Shows a scrollable tile field with plot markers, labels and drifting particle images, and builds
 * this screen's option menus. setup stores the tile map, plots and exit entry, and layout then
 * derives the centring offsets and scroll limits that updateScroll, clampScroll and
 * centerOnSelected depend on. setup must run before enter or onUpdate, because both read the
 * selected plot from plots. Each frame, onUpdate turns taps, drags, flings and direction keys into
 * a selected index and scroll targets, updateScroll eases and clamps the real scroll toward them,
 * and paint draws it all shifted by offset and scroll. The scroll fields are static, so every
 * instance shares them.
 */
package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class FarmCanvas extends ScreenBase {
    /**
     * Assigned only by getInstance; the constructor does not set it.
     */
    public static FarmCanvas instance;

    private SpriteSheet tileSet; // Tile sheet used to draw the field.

    public SpriteSheet grid;

    private byte[] tileMap; // Tile index of every cell, row by row.

    private Vector plots; // Plot markers shown on the field.
    /**
     * Set to 34 by setup, whatever the tile count.
     */
    private byte columns;
    private byte rows;
    /**
     * Cell width and height in pixels; setup overwrites this default with its size argument.
     */
    private byte cellSize = 16;

    public int offsetX, offsetY; // Screen position of the field when it is smaller than the screen.

    private static Image plotImage;
    private static Image selectedPlotImage;

    public int selectedIndex; // Index of the selected plot.

    // Scroll state: the current scroll eases towards the target.
    private static int targetX;
    public static int scrollX;
    /**
     * Targets are where the view should go; scroll moves toward them in updateScroll. Momentum
     * keeps the fractional sixteenths left by each easing step, and the max values come from
     * layout.
     */
    private static int momentumX, forceX, maxScrollX, targetY;
    public static int scrollY;
    private static int momentumY, forceY, maxScrollY;
    /**
     * While non-null it replaces direction-key handling in onUpdate and runs every frame that has
     * no overlay; setup clears it.
     */
    public Action pendingAction;
    /**
     * Read by initResources and passed with -2 to GameView.convert.
     */
    public static String resourceKey;

    /**
     * True from the first dragging frame until release; it latches the scroll position the drag
     * started from.
     */
    private boolean dragStarted;

    /**
     * When true, setup loads cursorSprite and drawField draws a cursor frame over the selected
     * plot instead of its icon.
     */
    public static boolean showCursor = false;

    /**
     * Indexed by a particle's kind.
     */
    public static Image[] markImages = new Image[2];

    /**
     * Seven entries, rebuilt by each setup and moved by updateScroll.
     */
    private static Vector particles = new Vector();

    private static SpriteSheet cursorSprite;

    public MenuEntry rootMenu;

    /**
     * Activated when a short tap is released on the selected plot's marker.
     */
    private MenuEntry onExit;

    /**
     * Fling speed; updateScroll adds a tenth of it to the scroll each call and removes a tenth.
     */
    private int velocityY;

    private int velocityX;

    /**
     * Scroll position when the current drag began; the pointer offset is added to it.
     */
    private int dragStartX;

    private int dragStartY;

    /**
     * Set when keys move the selection, so the view is recentred at the end of onUpdate.
     */
    boolean selectionChanged = false;

    /**
     * Last pointer sample and the frame it was taken in, used to measure a fling on release.
     */
    private int touchY;

    private int touchX;

    private long touchStartTime;

    /**
     * Incremented once per onUpdate; fling speed is measured in these frames.
     */
    private long frameTime;

    // Triệu hồi thể hiện duy nhất của lớp
    public static FarmCanvas getInstance() {
        // Creating the instance runs the constructor, which reads images from two resource
        // archives.
        if (instance == null) {
            return instance = new FarmCanvas();
        } else {
            return instance;
        }
    }

    public final void enter() {
        super.enter();

        // The two checks are independent; when both hold, input is reset twice.
        if (!Session.loggedIn) {
            GameView.resetInput();
        }
        if (TaskBoard.activeTask != -1) {
            GameView.resetInput();
        }

        // The root menu is restored on each entry; an overlay request then removes it again.
        leftSoftkey = rootMenu;
        // An overlay request wins over pending notices; the notice dialog opens only when no
        // overlay is created.
        if (GameView.overlayRequested) {
            (GameView.overlay = new ChatOverlay()).show();
            leftSoftkey = null;
        } else if (ScreenBase.noticeCount > 0) {
            NoticeDialog.getInstance().show(GameView.notice);
        }

        // Only state 0 is advanced; any other state is kept.
        if (GameView.state == 0) {
            GameView.state = 1;
        }
        GameView.effects.removeAllElements();
        // Needs plots from setup, because centerOnSelected reads the selected plot.
        centerOnSelected();
        GameScreen.focusIndex = -1;
    }

    public FarmCanvas() {
        // Each archive is opened, read and closed before the next one is opened.
        ResourceLoader.open(Texts.farmArchive);
        // Grid frames are 13 by 11 units, multiplied by Scale.factor.
        grid =
            SpriteSheet.load("up", 13 * Scale.factor, 11 * Scale.factor);
        ResourceLoader.close();

        ResourceLoader.open(Texts.iconArchive);
        plotImage = ResourceLoader.loadImage("sIc");
        selectedPlotImage = ResourceLoader.loadImage("b_p");
        markImages[0] = ResourceLoader.loadImage("p0");
        markImages[1] = ResourceLoader.loadImage("p1");
        ResourceLoader.close(); // giải phóng ảnh

        rootMenu = new MenuEntry(Texts.menuText, 0);
        leftSoftkey = rootMenu;
    }

    public final void onOption(int id, int index) {
        switch (id) {
            case 0:
                // Nothing is built while a full-screen chat overlay is shown.
                if (GameView.overlay == null || !ChatOverlay.fullScreen) {
                    Vector vector = new Vector();
                    // In mode 0, a room entry with a bikenvn action and the shared close entry are
                    // put ahead of the rest.
                    if (GameView.mode == 0) {
                        vector.addElement(new MenuEntry("Phòng game",
                                                        new bikenvn(4)));
                        vector.addElement(GameScreen.getInstance().closeEntry);
                    }
                    // The ids 1 to 6 used here are the same numbers that onSubOption switches on.
                    vector.addElement(new MenuEntry(Texts.infoText,
                                                    1));
                    vector.addElement(new MenuEntry(Texts.messageText,
                                                    2));
                    vector.addElement(new MenuEntry(Texts.optionsText,
                                                    3));
                    vector.addElement(new MenuEntry(Texts.phoneText,
                                                    4));
                    vector.addElement(new MenuEntry(Texts.noticeText,
                                                    5));
                    vector.addElement(new MenuEntry(Texts.guideText,
                                                    6));
                    MenuPopup.getInstance().show(vector,
                               0);
                }
                return;
            // Leaving for the game screen drops the cursor sprite; setup reloads it when
            // showCursor is set.
            case 1:
                GameScreen.getInstance().enter();
                cursorSprite = null;

                break;
        }
    }

    public final void onSubOption(int id, int index) {
        switch (id) {
            case 1:
                InfoScreen.getInstance().enter();
                return;

            case 2:
                // Request code 6 is sent with an empty string, while case 5 sends code 3 with
                // null.
                RequestSender.getInstance().send((byte) 6, "");
                return;

            case 3:
                GameScreen.getInstance().openOptions();
                return;
            case 4: // Form asking for a phone number.
                Form phoneForm = new Form(Texts.phoneTitle);
                // Up to 50 characters.
                TextField phoneField = new TextField(Texts.phoneLabel,
                                              "",
                                              50, TextField.PHONENUMBER);
                phoneForm.append(phoneField);
                phoneForm.append(Texts.phoneHint);
                // OK and Back both have priority 1; the listener is handed the OK command and the
                // field.
                Command okCommand = new Command(Texts.okText, Command.OK,
                                                 1);
                phoneForm.addCommand(okCommand);
                phoneForm.addCommand(new
                                    Command(Texts.backText, Command.BACK, 1));
                phoneForm.setCommandListener(new PhoneFormListener(okCommand, phoneField));
                // The form replaces this canvas as the current displayable until something else is
                // set.
                Display.getDisplay(HP.midlet).setCurrent(phoneForm);

                return;
            case 5:
                RequestSender.getInstance().send((byte) 3, null);
                return;
            case 6:
                GameScreen.getInstance().openGuide();
                return;

            // Clears chat, opens a fresh overlay and removes the left soft key, the same steps
            // enter takes on an overlay request.
            case 7:
                ChatOverlay.clear();
                (GameView.overlay = new ChatOverlay()).show();
                leftSoftkey = null;

                break;
        }
    }

    /**
     * cellSize is stored as a byte, so size must be 127 or less. Columns are fixed at 34, so tiles
     * should hold whole rows: for example, 340 bytes give 10 rows.
     */
    public final void setup(SpriteSheet sheet, byte[] tiles, Vector vector, int size,
                            MenuEntry menu) {
        IconSet.preload((short) 839);
        // The player is hidden while the field is shown.
        HP.player.visible = false;

        cellSize = (byte) size;
        tileSet = sheet;
        tileMap = tiles;
        plots = vector;
        columns = 34;
        onExit = menu;

        if (GameView.mode == 0) {
            // Outside mode 0 the right soft key is left unchanged.
            rightSoftkey = menu;
        }

        // rows is narrowed to byte and feeds layout and particle placement.
        rows = (byte) (tiles.length / this.columns);
        centerSoftkey = null;
        // Must follow the size, column and row assignments, since offsets and scroll limits are
        // derived from them.
        layout();

        pendingAction = null;

        particles.removeAllElements();
        // Particle k starts at k*columns*cellSize/10 + 50; e.g. with 34 columns of 16 pixels, k=3
        // gives 1632/10 + 50 = 213. y is a random tenth-band of the field height plus 20.
        for (int k = 0; k < 7; k++) {
            particles.addElement(new Particle(k * this.columns * cellSize / 10 + 50,
                                          MathUtil.random(10) *
                                            (rows * cellSize / 10) + 20,
                                          MathUtil.random(2)));
        }

        // Zeroing targets and scroll before centring starts the view at the origin, and
        // updateScroll then eases it to the first plot.
        selectedIndex = 0;
        targetX = 0;
        scrollX = 0;
        scrollY = 0;
        targetY = 0;
        centerOnSelected();
        // The cursor is loaded only when showCursor is set, as 40 by 40 scaled frames.
        if (showCursor) {
            ResourceLoader.open(Texts.iconArchive);
            cursorSprite = new SpriteSheet(ResourceLoader.loadImage("k"), 40 * Scale.factor, 40 * Scale.factor);
            ResourceLoader.close();
        }

    }

    public final void layout() {
        // Centres a narrow field; e.g. a 240-pixel screen and 34 columns of 4 pixels (136 wide)
        // give (240-136)/2 = 52. A wider field gives a negative value, which is clamped to 0.
        offsetX = (GameView.screenWidth -
                          columns * cellSize) / 2;
        offsetY = (GameView.viewHeight - GameView.barHeight -
                          (rows * cellSize)) / 2;

        if (offsetX < 0) {
            offsetX = 0;
        }
        if (offsetY < 0) {
            offsetY = 0;
        }

        // The limit is the field's overhang past the screen; e.g. 544 pixels of field on a 240
        // screen gives 304.
        maxScrollX = (columns * cellSize) - GameView.screenWidth;
        maxScrollY = (rows * cellSize) - GameView.viewHeight;

        // A field that fits gets limit 0 and its scroll reset, so it cannot move on that axis.
        if (maxScrollX < 0) {
            scrollX = 0;
            maxScrollX = 0;
        }

        if (maxScrollY < 0) {
            scrollY = 0;
            maxScrollY = 0;
        }
    }

    public final void updateScroll() {
        // Outside the bounds, a quarter of the velocity is removed and a twentieth applied first.
        // Then a tenth is added to the scroll and a tenth removed; e.g. velocity 200 moves 20
        // pixels and leaves 180.
        if (velocityY != 0) {
            if (scrollY < 0 || scrollY > FarmCanvas.maxScrollY) {
                velocityY -= velocityY / 4;
                scrollY += velocityY / 20;
                if ((velocityY / 10) <= 1) {
                    velocityY = 0;
                }
            }

            scrollY += velocityY / 10;
            velocityY -= velocityY / 10;
            // Keeping the target equal to the scroll stops the easing step below from pulling
            // against the fling.
            targetY = scrollY;
            // Below 10 a tenth rounds to nothing, so the fling ends.
            if ((velocityY / 10) == 0) {
                velocityY = 0;
            }
        }

        // Past an edge the fling is cancelled and the target pinned to that edge.
        if (scrollY < 0) {
            targetY = 0;
            velocityY = 0;
        } else if (scrollY > FarmCanvas.maxScrollY) {
            targetY = FarmCanvas.maxScrollY;
            velocityY = 0;
        }

        if (velocityX != 0) {
            if (scrollX < 0 ||
                    scrollX > FarmCanvas.maxScrollX) {
                velocityX -= velocityX / 4;
                scrollX += velocityX / 20;
                if ((velocityX / 10) <= 1) {
                    velocityX = 0;
                }
            }

            // Same scheme as the vertical fling above, with the target following the scroll.
            targetX = scrollX += velocityX / 10;
            velocityX -= velocityX / 10;
            if ((velocityX / 10) == 0) {
                velocityX = 0;
            }
        }

        if (scrollX < 0) {
            targetX = 0;
            velocityX = 0;
        } else if (scrollX > FarmCanvas.maxScrollX) {
            targetX = FarmCanvas.maxScrollX;
            velocityX = 0;
        }

        // Ease the scroll towards the target.
        if (scrollY != targetY) {
            // Adds four times the remaining distance to momentum kept in sixteenths, moves by the
            // whole part and keeps the remainder. E.g. 40 pixels away from rest gives 160, a move
            // of 10 and a remainder of 0. For negative momentum, e.g. -20, the shift moves -2 and
            // the mask keeps 12.
            forceY = (targetY - scrollY) << 2;
            momentumY = momentumY + forceY;
            scrollY += momentumY >> 4;
            momentumY &= 0xF;
        }

        if (scrollX != targetX) {
            forceX = (targetX - scrollX) << 2;
            momentumX = momentumX + forceX;
            scrollX += momentumX >> 4;
            momentumX &= 0xF;
        }

        // Clamps both target and scroll, so the scroll always ends this call within 0 to its
        // limit.
        if (targetY < 0 || scrollY < 0) {
            targetY = 0;
            scrollY = 0;
        }
        if (targetY > FarmCanvas.maxScrollY || scrollY > FarmCanvas.maxScrollY) {
            targetY = FarmCanvas.maxScrollY;
            scrollY = FarmCanvas.maxScrollY;
        }

        if (targetX < 0 || scrollX < 0) {
            targetX = 0;
            scrollX = 0;
        }
        if (targetX > FarmCanvas.maxScrollX || scrollX > FarmCanvas.maxScrollX) {
            targetX = FarmCanvas.maxScrollX;
            scrollX = FarmCanvas.maxScrollX;
        }

        // particles
        for (int i = 0; i < particles.size(); i++) {
            Particle particle = (Particle) particles.elementAt(i);
            particle.x -= particle.kind +
                    ((GameView.tick % 5) == 1 ? 1 : 0);
            if (particle.x < -offsetX - 50) {
                particle.x = offsetX + MathUtil.random(4) * 50 +
                        columns * cellSize;
                particle.y = MathUtil.random(10) *
                        (this.rows * cellSize / 10) + 10;
                particle.kind = MathUtil.random(2);
            }
        }
    }

    public static void initResources() {
        Farm.skin = "e";
        DecorView.skin = "f";
        ItemView.skin = "a";
        // resourceKey is converted with offset -2 into the game screen's skin key.
        GameScreen.skinKey = GameView.convert(resourceKey, -2);
    }

    public final void onUpdate() {
        frameTime++;
        // The base update is skipped while full-screen chat is shown, but field input below still
        // runs.
        if (GameView.overlay == null || !ChatOverlay.fullScreen) {
            super.onUpdate();
        }

        selectionChanged = false;
        // Touch: tap a plot to select it, drag to scroll.
        if (GameView.isPointerIn(0, 0, GameView.screenWidth, GameView.screenHeight)) {

            // Used as an offset: it is added to the drag's starting scroll, and on release the
            // gesture counts as a tap when both are under 10.
            int pointerX = GameView.dragX();
            int pointerY = GameView.dragY();

            // The press flag is cleared so a press is handled once; it can select plots only when
            // no overlay is open.
            if ((GameView.overlay == null) && GameView.pointerPressed) {
                GameView.pointerPressed = false;

                for (int i = 0; i < plots.size(); i++) {
                    PlotMarker plot = (PlotMarker) plots.
                            elementAt(i);
                    // This hit box is 48x56 scaled units, centred on the cell and ending at the
                    // cell's top edge, so it matches where the marker is drawn. A hit
                    // returns at once and skips key handling for that frame.
                    if (GameView.isPointerIn(offsetX +
                                          (plot.x * cellSize) +
                                          (this.cellSize / 2) -
                                          24 * Scale.factor - scrollX,
                                          offsetY +
                                          (plot.y * cellSize) -
                                          56 * Scale.factor - this.scrollY,
                                          48 *
                                          Scale.factor, 56 * Scale.factor)) {
                        this.selectedIndex = i;
                        return;
                    }
                }
            }
            // While dragging, any fling stops and the scroll follows the pointer directly.
            if (GameView.pointerDragging) {
                // Sample the pointer every third tick to measure the fling speed.
                if (((GameView.tick % 3) == 0)) {
                    touchY = GameView.pointerY;
                    touchX = GameView.pointerX;
                    touchStartTime = frameTime;
                }
                velocityY = 0;
                velocityX = 0;

                if (!dragStarted) {
                    dragStarted = true;
                    dragStartX = scrollX;
                    dragStartY = scrollY;
                }
                // The target is the starting scroll plus the pointer offset. It is clamped and
                // then copied to the scroll, so a drag has no easing lag.
                targetY = dragStartY + pointerY;
                targetX = dragStartX + pointerX;
                clampScroll();
                scrollY = targetY;
                scrollX = targetX;
            }

            // If the last sample is under 10 frames old, each axis whose target is inside its
            // range gets a fling of ten times the pixels per frame since that sample. E.g. moving
            // up 30 pixels over 3 frames gives 100, which scrolls down 10 pixels on the next
            // updateScroll.
            if (GameView.pointerReleased) {
                int frames = (int) (frameTime -
                                     touchStartTime);

                if (frames < 10) {
                    int deltaY = touchY - GameView.pointerY;

                    if (targetY >= 0 &&
                            targetY < FarmCanvas.maxScrollY) {
                        velocityY = ((deltaY / frames) * 10);
                    }
                    int deltaX = touchX - GameView.pointerX;

                    if ((targetX >= 0) &&
                            (targetX < FarmCanvas.maxScrollX)) {
                        velocityX = ((deltaX / frames) * 10);
                    }
                }
                // Clearing the sample time and the drag latch readies the next gesture.
                touchStartTime = -1L;
                dragStarted = false;

                // A tap on the selected plot's marker activates onExit and returns; a tap anywhere
                // else targets that point to the screen centre.
                if (MathUtil.abs(pointerX) < 10 &&
                        MathUtil.abs(pointerY) < 10) {
                    // Only the selected plot is tested; the press handler above decides which plot
                    // that is.
                    PlotMarker plot = (PlotMarker) plots.elementAt(this.selectedIndex);
                    if (GameView.isPointerIn(offsetX +
                                          (plot.x * cellSize) +
                                          (this.cellSize / 2) -
                                          24 * Scale.factor - scrollX,
                                          this.offsetY +
                                          (plot.y * cellSize) -
                                          (56 * Scale.factor) - scrollY,
                                          48 *
                                          Scale.factor, 56 * Scale.factor)) {
                        onExit.activate();
                        return;
                    }
                    // Screen position plus scroll gives the field point, and subtracting half the
                    // screen centres it.
                    targetX = GameView.pointerX + scrollX - GameView.halfWidth;
                    targetY = GameView.pointerY + scrollY -
                            GameView.halfHeight;
                    clampScroll();
                }
            }
        }

        if (pendingAction == null) {
            // Keys 2 or 4 step back and 8 or 6 step forward, wrapping at both ends; e.g. stepping
            // back from 0 goes to plots.size() - 1.
            if (GameView.isKeyDown(2) || GameView.isKeyDown(4)) {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = plots.size() - 1;
                }
                selectionChanged = true;
            } else if (GameView.isKeyDown(8) || GameView.isKeyDown(6)) {
                selectedIndex++;
                if (selectedIndex >= plots.size()) {
                    selectedIndex = 0;
                }
                selectionChanged = true;
            }
        } else if (GameView.overlay == null) {
            pendingAction.execute();
        }

        if (selectionChanged) {
            centerOnSelected();
        }
    }

    // Scrolls so that the selected plot is centred on screen.
    private void centerOnSelected() {
        // Only targets are set, so updateScroll eases the view over. E.g. plot x 20 with 16-pixel
        // cells on a 240 screen gives 320 - 120 = 200 before clamping.
        PlotMarker plot = (PlotMarker) plots.elementAt(selectedIndex);
        targetX = plot.x * cellSize - GameView.screenWidth / 2;
        targetY = plot.y * cellSize -
                GameView.viewHeight / 2;
        clampScroll();
    }

    // Keeps the scroll targets inside the field.
    private static void clampScroll() {
        // Only the targets are bounded here; updateScroll bounds the scroll itself.
        if (targetY < 0) {
            targetY = 0;
        }
        if (targetY > maxScrollY) {
            targetY = maxScrollY;
        }

        if (targetX < 0) {
            targetX = 0;
        }
        if (targetX > maxScrollX) {
            targetX = maxScrollX;
        }
    }

    public final void paint(Graphics g) {
        drawField(g);
        // The field is always drawn; the base screen is drawn over it unless full-screen chat is
        // up.
        if (GameView.overlay == null || !ChatOverlay.fullScreen) {
            super.paint(g);
        }
    }

    public final void drawField(Graphics g) {
        // Fills the view black, then moves the origin by the offset minus the scroll, so
        // everything below is drawn in field coordinates.
        GameView.resetGraphics(g);
        g.setColor(0);
        g.fillRect(0, 0, GameView.screenWidth, GameView.viewHeight);
        g.translate(offsetX, offsetY);
        g.translate(-scrollX, -scrollY);

        byte mapEntry;
        int row;
        int column;
        int x;
        int y;
        // tiles
        for (int i = 0; i < tileMap.length; i++) {
            // Each byte picks a sheet frame by row and column, e.g. entry 13 on a 5-column sheet
            // is row 2, column 3. The cell position comes from the index with 34 columns per row.
            mapEntry = tileMap[i];
            row = mapEntry / tileSet.columns;
            column = mapEntry % tileSet.columns;
            x = ((i % columns) * cellSize);
            y = ((i / columns) * cellSize);

            tileSet.drawTile(row, column, x, y, g);
        }

        PlotMarker plot;
        // plot markers; unselected ones bounce
        for (int i = 0; i < plots.size(); i++) {
            plot = (PlotMarker) plots.
                    elementAt(i);
            if (i == selectedIndex) {
                // The marker's bottom sits on the cell's top edge.
                g.drawImage(selectedPlotImage,
                                                    plot.x * cellSize +
                                                    (cellSize / 2),
                                                    plot.y *
                                                    cellSize,
                                                    Graphics.HCENTER | Graphics.BOTTOM);
                if (showCursor) {
                    // The cursor frame index is the plot's index, drawn 12 scaled units above the
                    // cell's top edge.
                    cursorSprite.drawFrame(i, plot.x * cellSize + (cellSize / 2),
                                   plot.y * cellSize - 12 * Scale.factor, 0,
                                   Graphics.HCENTER | Graphics.BOTTOM, g);
                } else {
                    IconSet.draw(g, plot.icon,
                                    plot.x * cellSize + (cellSize / 2),
                                    plot.y * cellSize -
                                    12 * Scale.factor, Graphics.HCENTER | Graphics.BOTTOM);
                }
            } else {
                // Unselected markers rise by bounce/3 pixels. bounce cycles from 0 to 8, so the
                // lift is 0 to 2, and it advances once per draw.
                g.drawImage(plotImage, plot.x * cellSize +
                        (cellSize / 2), plot.y * cellSize - plot.bounce / 3, Graphics.HCENTER | Graphics.BOTTOM);

                plot.bounce++;
                if (plot.bounce >= 9) {
                    plot.bounce = 0;
                }
            }
        }

        int labelX;
        int labelY;
        // labels, kept inside the visible area
        for (int i = 0; i < plots.size(); i++) {
            plot = (PlotMarker) plots.
                    elementAt(i);
            // Labels are kept at least 50 pixels from the top, 20 from the bottom, 20 from the
            // left and 47 from the right of the visible area.
            labelX = plot.x * cellSize;
            labelY = (plot.y * cellSize);
            if (labelY < (scrollY + 50)) {
                labelY = (scrollY + 50);
            }
            if (labelY > (scrollY + (GameView.viewHeight) - 20)) {
                labelY = (scrollY + (GameView.viewHeight) - 20);
            }
            if (labelX < (scrollX + 20)) {
                labelX = (scrollX + 20);
            }
            if (labelX > (scrollX + (GameView.screenWidth) - 47)) {
                labelX = (scrollX + (GameView.screenWidth) - 47);
            }
            // Text is shifted 10 pixels right and raised 70 scaled units above the selected plot,
            // or 35 above others, less the bounce lift.
            GameView.font.drawText(g,
                                       plot.label, labelX + 10,
                                       labelY -
                                       (i == selectedIndex ?
                                       70 * Scale.factor : 35 * Scale.factor) -
                                       (plot.bounce /
                                        3), 2);
        }
        Particle particle;

        for (int i = 0; i < particles.size(); i++) {
            particle = (Particle) particles.elementAt(i);
            // Particles are drawn only within a 30-pixel horizontal and 20-pixel vertical margin
            // around the screen.
            if (particle.x > scrollX - 30 &&
                    particle.x < scrollX + 30 + (GameView.screenWidth) &&
                    particle.y > scrollY - 20 &&
                    particle.y < scrollY + 20 + (GameView.screenHeight)) {
                g.drawImage(markImages[particle.kind],
                                            particle.x,
                                            particle.y,
                                            Graphics.HCENTER | Graphics.VCENTER);
            }
        }

        // Resetting removes the translations before the base screen paints.
        GameView.resetGraphics(g);
    }
}
