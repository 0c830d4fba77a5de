package Pooh;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

final class bikenvnbgg implements Action, CommandListener {
    private final TextBox textBox = new TextBox("Cài đặt AutoChat", null, 1024, TextField.NON_PREDICTIVE);
    private final Command okCommand = new Command("Đồng ý", Command.OK, 1);
    private final Command cancelCommand = new Command("Hủy", Command.BACK, 1);
    private String text;

    public bikenvnbgg() {
        text = Storage.loadString(bikenvnatc2.settingKey);
        if (text == null || text.length() == 0) {
            text = "Xin Chao/nhihi/nplayer01/nhaha/ntoolsite.example/nhehe";
        }
        textBox.setTicker(new Ticker("http://toolsite.example"));
        textBox.setString(text);
        textBox.addCommand(okCommand);
        textBox.addCommand(cancelCommand);
        textBox.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == textBox && command == okCommand) {
            text = textBox.getString().trim();
            if (text.length() > 0) {
                text = bikenvnee.replace(text, "\n", "/n");
                Storage.saveString(bikenvnatc2.settingKey, text);
                Display.getDisplay(HP.midlet).setCurrent(GameCore.canvas);
                GameCore.inputDialog.open("Thời gian nghỉ", new bikenvnbgm((byte) 3), 1);
                GameCore.inputDialog.textField.setText(Integer.toString(bikenvnatc2.delaySeconds));
                return;
            }
        }
        Display.getDisplay(HP.midlet).setCurrent(GameCore.canvas);
    }

    public final void execute() {
        Display.getDisplay(HP.midlet).setCurrent(textBox);
    }
}
