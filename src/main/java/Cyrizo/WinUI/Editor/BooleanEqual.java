/*
 * Paints the left child, then a double-headed arrow glyph centered on the shared center line, then
 * the right child.
 */
package Cyrizo.WinUI.Editor;

public class BooleanEqual extends BinaryOperator {
    public BooleanEqual() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

                        
        // Left arrowhead with its tip at the glyph's left edge. The two shafts and the right
        // arrowhead, tipped at x+8, follow, all offset from _centerLine rather than point.y.
        _graphics.drawLine(point.x + 3, _centerLine - 2, point.x, _centerLine);
        _graphics.drawLine(point.x + 3, _centerLine + 2, point.x, _centerLine);

        _graphics.drawLine(point.x + 2, _centerLine - 1, point.x + 6, _centerLine - 1);
        _graphics.drawLine(point.x + 2, _centerLine + 1, point.x + 6, _centerLine + 1);

        _graphics.drawLine(point.x + 5, _centerLine - 2, point.x + 8, _centerLine);
        _graphics.drawLine(point.x + 5, _centerLine + 2, point.x + 8, _centerLine);


        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
