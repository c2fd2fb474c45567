package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Font;

public class Comment extends Symbol {
    public Comment() {
        _color = Color.gray.darker();
        // Italic form of the inherited font, same family and size, set before the bitmap is
        // initialized.
        _font = new Font(_font.getFamily(), Font.ITALIC, _font.getSize());
        initializeBitmap();
    }

    public String getSymbolText() {
        return _text.substring(1); // The first character is the comment sign, that we show as a single special character but don't return as text
    }
}
