/*
 * Hosts an ExpressionEditor in a Swing component. Key, mouse and popup events become editor calls
 * such as insert, caret moves, selection and clipboard operations. After each one, setSelection
 * pushes the selection down to every line's inline, and reDraw measures all lines, sets the
 * preferred size and schedules a repaint. paintComponent redraws the off-screen buffer only when
 * _mustRepaint is set, stacks the line bitmaps vertically and adds a caret that a 500 ms timer
 * blinks while focused. interpret validates the editor's XML and, when a model is attached, stores
 * the converted definition on it; this runs on focus loss if the text changed, and on clear.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.Editor.Interpreter;
import Cyrizo.Core.Editor.TextSelection;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.WinUI.Commands.ICommand;
import Cyrizo.WinUI.Commands.SetAsCommentCommand;
import Cyrizo.WinUI.Resource.Common.CommonResource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import org.w3c.dom.Document;

import sun.swing.UIAction;

public class EditorUI extends JComponent implements KeyListener, FocusListener, MouseListener, MouseMotionListener, IEditorUI
{
    /**
     * System clipboard shared by cut, copy and paste.
     */
    private Clipboard _clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    private ExpressionEditor _expressionEditor;
    private IModel _model;
    private Timer _timer;
    private Interpreter _interpreter;
    /**
     * The timer flips this for blinking; reDraw forces it true so the caret shows right after an
     * edit.
     */
    private boolean _drawCaret = false;
    /**
     * When false, key edits and popup cut/paste are blocked and the caret is hidden; copy still
     * works.
     */
    private boolean _editable = true;
    public static final Cursor EDITOR_CURSOR = new Cursor(Cursor.TEXT_CURSOR);
    /**
     * mousePressed fills in the start and mouseDragged the end, so a drag extends from the last
     * press.
     */
    private TextSelection _textSelection = new TextSelection();
    /**
     * Set while dragging and cleared on release; presses that arrive during a drag are ignored.
     */
    private boolean _isDragging = false;
    private ICommand _commentCommand = new SetAsCommentCommand(this);
    /**
     * Size of the current off-screen buffer, compared in rebuildBuffer to decide whether the image
     * can be reused.
     */
    int _lastW = 0;
    int _lastH = 0;
    BufferedImage _bufferedImage;
    Graphics2D _bufferedImageGraphics;
    /**
     * Set by every edit path; paintComponent rebuilds the buffer and scrolls to the caret only
     * when set, then clears it.
     */
    private boolean _mustRepaint = true;
    /**
     * Total size of all line bitmaps plus a 10-pixel margin, computed by reDraw and used as the
     * buffer size.
     */
    private Dimension _size;

    /**
     * Caret rectangle in component coordinates from the last caret paint, used to scroll it into
     * view.
     */
    private Rectangle _caret = new Rectangle();


    public EditorUI()
    {
        _expressionEditor = new ExpressionEditor();
        _expressionEditor.clear();

        _interpreter = new Interpreter();
 
        setOpaque(true);
        setDoubleBuffered(true);

        // Creates the blink timer that the focus handlers start and stop, so it must run before
        // the component can gain focus.
        initializeComponent();
        setCursor(EDITOR_CURSOR);

        setBorder(BorderFactory.createLineBorder(Color.black));

        addPopupMenu();
        // Measures the empty text, so a paint before any edit has a size to draw.
        reDraw();
    }

    
    public void setModel(IModel value)
    {
        _model = value;
    }

    public void focusGained(FocusEvent e)
    {
        _timer.start();
    }

    public void focusLost(FocusEvent e)
    {
        _timer.stop();
        // Text is interpreted on focus loss only if it changed since the last interpretation.
        if (!_expressionEditor.getIsInterpreted())
            interpret();
    }

    public void keyTyped(KeyEvent e)
    {
        
    }

    public void keyPressed(KeyEvent e)
    {
        handleKeys(e);
    }

    public void keyReleased(KeyEvent e)
    {

    }

    public void mouseDragged(MouseEvent e)
    {
        _isDragging = true;
        Ref<Integer> caretLine = new Ref<Integer>(0), caretColumn = new Ref<Integer>(0);
        // Maps the mouse point to a line and column and moves only the selection end.
        _expressionEditor.getCaret(e.getPoint(), caretLine, caretColumn);
        _textSelection.endLine = caretLine.getValue();
        _textSelection.endColumn = caretColumn.getValue();
        _expressionEditor.setSelection(_textSelection);
        setSelection();
        reDraw();
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mouseClicked(MouseEvent e)
    {
        // Ends selecting mode and takes focus so that later key presses reach handleKeys.
        _expressionEditor.setIsSelecting(false);
        reDraw();
        requestFocusInWindow();
    }

    public void mousePressed(MouseEvent e)
    {
        // A press during a drag would reset the anchor, so it is ignored.
        if (_isDragging)
            return;

        Ref<Integer> caretLine = new Ref<Integer>(0), caretColumn = new Ref<Integer>(0);
        _expressionEditor.getCaret(e.getPoint(), caretLine, caretColumn);

        _textSelection.startLine = caretLine.getValue();
        _textSelection.startColumn = caretColumn.getValue();

        _expressionEditor.setCaretLine(caretLine.getValue());
        _expressionEditor.setCaretColumn(caretColumn.getValue());
        reDraw();
    }

    public void mouseReleased(MouseEvent e)
    {
        _isDragging = false;
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    @Override
    public Dimension getMinimumSize()
    {
        return new Dimension(50, 50);
    }

   @Override
    protected void paintComponent(Graphics g)
   {
	  super.paintComponent(g);

      
      // Timer repaints leave _mustRepaint false, so they reuse the buffer and only redraw the
      // caret.
      if (_mustRepaint)
      {
          rebuildBuffer(_size);
          drawExpressions();
      }

    Dimension size = getSize();

	Graphics2D g2 = (Graphics2D) g;

	  g2.setColor(Color.white);
	  g2.fillRect(0, 0, size.width, size.height);

      // The buffer is drawn 2 pixels in from the top-left corner, and the caret is given the same
      // offset so it lines up with the text.
      g2.drawImage(_bufferedImage, 2, 2, this);
      drawCaret(g2, 2, 2);

      // Scrolling happens only after a content change, so blinking alone never moves the view.
      if (_mustRepaint)
      {
          scrollRectToVisible(_caret);
          _mustRepaint = false;
      }
   }

  

    /**
     * The first call always allocates, because reDraw makes the size at least 10 by 10, which
     * never matches the initial 0,0.
     */
    private void rebuildBuffer(Dimension size)
    {
        int w = size.width;
        int h = size.height;

        if (_lastH == h && _lastW == w)
        {
            _bufferedImageGraphics.setColor(Color.white);
            _bufferedImageGraphics.fillRect(0, 0, w, h);
            return;
        }

        _lastH = h;
        _lastW = w;

        _bufferedImage = (BufferedImage) createImage(w, h);
        // createImage returns null for a component that is not displayable; setup then stops here.
        if (_bufferedImage == null)
            return;

        // The old graphics object is released before it is replaced.
        if (_bufferedImageGraphics != null)
            _bufferedImageGraphics.dispose();

        _bufferedImageGraphics = (Graphics2D) _bufferedImage.getGraphics();
        _bufferedImageGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

         _bufferedImageGraphics.setColor(Color.white);
         _bufferedImageGraphics.fillRect(0, 0, w, h);

    }

    private void drawCaret(Graphics2D g, int dx, int dy)
    {

        // Nothing is drawn in the off phase of the blink, without focus, or in read-only mode.
        if (!_drawCaret || !isFocusOwner() || !_editable)
            return;

        int h = 0;
        int counter = 0;

        // Walks the lines as drawExpressions stacks them, adding heights to find the caret line's
        // y offset; e.g. with line heights 15 and 20, a caret on the third line gets 35 plus dy 2.
        // Lines with no bitmap are skipped and not counted.
        for (Inline component : _expressionEditor.getComponents())
        {
            if (component.getBitmap() == null)
                continue;

            if (_expressionEditor.getCaretLine() == counter)
            {
                _caret = component.getCaret(_expressionEditor.getCaretColumn());
                _caret.y += h;

                _caret.x += dx;
                _caret.y += dy;

                component.drawCaret(g, _caret);
                return;
            }

            h += component.getBitmap().getHeight();
            counter++;
        }
    }

  
    /**
     * Paints each line first so its bitmap is current, then sums the heights and keeps the widest
     * width; e.g. bitmaps of 100x15 and 60x20 give 100x35.
     */
    private Dimension getExpressionsSize()
    {
        int h = 0;
        int w = 0;

        BufferedImage bitmap;

        for (Inline component : _expressionEditor.getComponents())
        {
            component.paint();
            bitmap = component.getBitmap();

            if (bitmap != null)
            {
                h += bitmap.getHeight();
                w = Math.max(w, bitmap.getWidth());
            }
        }

        return new Dimension(w, h);
    }

    /**
     * Uses the bitmaps painted by the last getExpressionsSize, which reDraw always runs before a
     * buffer rebuild.
     */
    private void drawExpressions()
    {
        int h = 0;
        
        BufferedImage bitmap;

        for (Inline component : _expressionEditor.getComponents())
        {
            bitmap = component.getBitmap();
            if (bitmap != null)
            {
                _bufferedImageGraphics.drawImage(bitmap, 0, h, null);
                h += bitmap.getHeight();
            }
        }
    }


    /**
     * Clips the editor selection to each line, from column 0 to the line's length; a null
     * selection clears every line.
     */
    private void setSelection()
    {
        TextSelection textSelection = _expressionEditor.getSelection();

        Inline component;
        TextSelection componentSelection;

        for(int line = 0;line < _expressionEditor.getLineCount();line++)
        {
            component = _expressionEditor.getComponent(line);
            componentSelection = textSelection == null ?
                                    null :
                                    textSelection.getIntersection(line, 0, _expressionEditor.getLineText(line).length());
            component.setSelection(componentSelection);
        }
    }

    /**
     * Ctrl shortcuts are tested first so that Ctrl+letter never falls through to character
     * insertion.
     */
    private void handleKeys(KeyEvent e)
    {

        if (_editable)
        {
            if (e.getKeyCode() == KeyEvent.VK_X && e.isControlDown())
            {
                cut();
                e.consume();
            }
            else if (e.getKeyCode() == KeyEvent.VK_C && e.isControlDown())
            {
                copy();
                e.consume();
            }
            else if (e.getKeyCode() == KeyEvent.VK_V && e.isControlDown())
            {
                paste();
                e.consume();
            }
            else if (e.getKeyCode() == KeyEvent.VK_Z && e.isControlDown())
            {
                _expressionEditor.undo();
                e.consume();
            }
            else if (e.getKeyCode() == KeyEvent.VK_Y && e.isControlDown())
            {
                _expressionEditor.redo();
                e.consume();
            }
            else
            {
                switch (e.getKeyCode())
                {
                    case KeyEvent.VK_BACK_SPACE:
                        _expressionEditor.backspace();
                        e.consume();
                        break;
                    case KeyEvent.VK_ENTER:
                        _expressionEditor.enter();
                        e.consume();
                        break;
                    case KeyEvent.VK_LEFT:
                        _expressionEditor.moveLeft(e.isShiftDown());
                        e.consume();
                        break;
                    case KeyEvent.VK_UP:
                        
                        _expressionEditor.moveUp(e.isShiftDown());
                        e.consume();
                        break;
                    case KeyEvent.VK_RIGHT:
                        _expressionEditor.moveRight(e.isShiftDown());
                        e.consume();
                        break;
                    case KeyEvent.VK_DOWN:
                        _expressionEditor.moveDown(e.isShiftDown());
                        e.consume();
                        break;
                    case KeyEvent.VK_DELETE:
                        _expressionEditor.delete();
                        e.consume();
                        break;
                    default:
                        // Guillemets are typed as braces
                        if (KeyStroke.getKeyStroke('\u00AB').getKeyChar() == e.getKeyChar())
                        {
                            _expressionEditor.insert('{');
                            e.consume();
                            break;
                        }
                        if (KeyStroke.getKeyStroke('\u00BB').getKeyChar() == e.getKeyChar())
                        {
                            _expressionEditor.insert('}');
                            e.consume();
                            break;
                        }
                        
                        // A typed semicolon runs the comment command instead of being inserted.
                        if (e.getKeyChar() == ';')
                        {
                            _commentCommand.execute();
                            e.consume();
                            break;
                        }
                        // Inserts only characters from space to 128. Other keys, such as function
                        // keys and Ctrl+letter, are ignored.
                        if (e.getKeyChar() >= KeyEvent.VK_SPACE && e.getKeyChar() <= 128)
                        {
                            _expressionEditor.insert(e.getKeyChar());
                            e.consume();
                        }

                        break;
                }
            }
        }

        // Runs after every key, handled or not, and also when editing is disabled.
        setSelection();
        reDraw();
    }

    private void cut()
    {
        String text = _expressionEditor.cut();
        StringSelection contents = new StringSelection(text);
        // No clipboard owner is registered, so nothing is notified when other content replaces
        // this text.
        _clipboard.setContents(contents, null);
    }

    private void copy()
    {
        String text = _expressionEditor.copy();

        StringSelection contents = new StringSelection(text);
        _clipboard.setContents(contents, null);
    }

    private void paste()
    {
        Transferable contents = _clipboard.getContents(null);
        if (contents == null)
            return;

        // Only plain-text content is pasted; if reading it fails, the text is left unchanged.
        if (contents.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            try
            {
                String text = (String)contents.getTransferData(DataFlavor.stringFlavor);
                _expressionEditor.paste(text);
            }
            catch (UnsupportedFlavorException ex){ }
            catch (IOException ex){}
        }
    }

    /**
     * Text that does not validate leaves the model's definition unchanged; without a model, the
     * text is validated but not converted.
     */
    private void convertToModelDefinition()
    {
        Document editorDocument = _expressionEditor.getXml();

        if (_interpreter.validate(editorDocument))
        {
            if (_model == null)
                return;

            Document modelDefinitionXML = _interpreter.convertToModelDefinition(editorDocument);
            IModelDefinition modelDefinition = _model.getModelDefinition();
            modelDefinition.setDefinition(modelDefinitionXML);
        }
    }

        private void initializeComponent()
    {
        this.addKeyListener(this);
        this.addFocusListener(this);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.setFocusable(true);

        // Flips the caret every 500 ms; focusGained and focusLost start and stop it.
        _timer = new Timer(500, new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                _drawCaret = !_drawCaret;
                repaint();
            }
        });
    }


        /**
         * Interpreting right after clearing hands the model the definition of the empty text.
         */
        public void clear()
        {
            _expressionEditor.clear();
            interpret();
            reDraw();
        }

        public void setCaretColumn(int value)
        {
            _expressionEditor.setCaretColumn(value);
        }
        public int getCaretColumn()
        {
            return _expressionEditor.getCaretColumn();
        }

        public Component getComponentRepresentation()
        {
            return this;
        }

        /**
         * Lines are inserted one by one after a clear; this does not interpret or reset the
         * changed flag, so EditorPersister.load does both itself.
         */
        public void setLines(Vector<String> lines)
        {
            clear();

            for (String line : lines)
            {
                _expressionEditor.insertLine(line);
            }
            
            _expressionEditor.backspace();
            reDraw();
        }
        public Vector<String> getLines()
        {
            return _expressionEditor.getLines();
        }
     

    public void setEditable(boolean value)
    {
        _editable = value;
    }

    public void interpret()
    {
        convertToModelDefinition();
        _expressionEditor.setIsInterpreted(true);
    }

    /**
     * After insertion the caret moves back by offset columns; e.g. offset 1 leaves it one column
     * before where insert put it.
     */
    public void insert(String s, int offset)
    {
        _expressionEditor.insert(s);
        _expressionEditor.setCaretColumn(_expressionEditor.getCaretColumn() - offset);
        setSelection();

        _mustRepaint = true;

        reDraw();
        requestEditorFocus();
    }

    public int getCaretLine()
    {
        return _expressionEditor.getCaretLine();
    }

    public String getLineText(int line)
    {
        return _expressionEditor.getLineText(line);
    }

    public void setLineText(int line, String text)
    {
        _expressionEditor.setLineText(line, text);
        // The caret moves to column 0 of the current line after the text is replaced.
        _expressionEditor.setCaretColumn(0);
        setSelection();
        reDraw();
        requestEditorFocus();
    }

    public boolean getChanged()
    {
        return _expressionEditor.getChanged();
    }

    public void setChanged(boolean value)
    {
        _expressionEditor.setChanged(value);
    }


    private void requestEditorFocus()
    {
        requestFocusInWindow();
    }

    private void reDraw()
    {
        _drawCaret = true;
        _mustRepaint = true;
        _size = getExpressionsSize();
        // The 10-pixel margin also covers the 2-pixel drawing offset in paintComponent; revalidate
        // lets an enclosing scroll pane pick up the new preferred size.
        _size = new Dimension(_size.width + 10, _size.height + 10);
        setPreferredSize(_size);
        revalidate();

        repaint();
    }



      JPopupMenu _defaultPopup;

   private void addPopupMenu()
   {
      // The menu offers cut, copy and paste.
      _defaultPopup = new JPopupMenu("Animation Objects");

      addContextMenuItem("cut","Cut",CommonResource.instance().getCut16Image());
      addContextMenuItem("copy", "Copy", CommonResource.instance().getCopy16Image());
      addContextMenuItem("paste","Paste",CommonResource.instance().getPaste16Image());

      MouseListener popupListener = new PopupListener();
      // The popup listener is registered separately from this component's own mouse handler, so
      // both see every press and release.
      super.addMouseListener(popupListener);
   }

   private JMenuItem addContextMenuItem(String name, String optionName, URL imageURL)
   {
      JMenuItem item = new JMenuItem();
      item.setName(name);

      // The name selects the action; any other name gives an item with no action.
      if (name.equals("cut"))
      {
         item.setAction(new UIAction(optionName)
         {
            public void actionPerformed(ActionEvent event)
            {
                if (_editable)
                    EditorUI.this.cut();
                EditorUI.this.setSelection();
                EditorUI.this.reDraw();
            }
         });
      }
      else if (name.equals("copy"))
      {
         item.setAction(new UIAction(optionName)
         {
            public void actionPerformed(ActionEvent event)
            {
               EditorUI.this.copy();
               EditorUI.this.setSelection();
               EditorUI.this.reDraw();
            }
         });
      }
      else if (name.equals("paste"))
      {
         item.setAction(new UIAction(optionName)
         {
            public void actionPerformed(ActionEvent event)
            {
                if (_editable)
                    EditorUI.this.paste();
                EditorUI.this.setSelection();
                EditorUI.this.reDraw();
            }
         });

      }

      // The icon is optional; a missing image URL leaves the item text-only.
      if (imageURL != null)
      {
         ImageIcon imageIcon = new ImageIcon(imageURL);
         item.setIcon(imageIcon);
      }

      _defaultPopup.add(item);
      return item;
   }

   class PopupListener extends MouseAdapter
   {
      public void mousePressed(MouseEvent e)
      {
         maybeShowPopup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
         maybeShowPopup(e);
      }

      /**
       * Swing raises the popup trigger on press on some platforms and on release on others, so
       * both events are checked.
       */
      private void maybeShowPopup(MouseEvent e)
      {
         if (e.isPopupTrigger())
            _defaultPopup.show(e.getComponent(),e.getX(), e.getY()); 
      }
   }

   
}
