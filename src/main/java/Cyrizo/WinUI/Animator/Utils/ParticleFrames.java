/*
 * Loads one image, or a numbered frame sequence beside it, from URLs and returns frames by index
 * with wrap-around in both directions. Each frame is copied to ARGB and stored with its URL at the
 * same index.
 */
package Cyrizo.WinUI.Animator.Utils;

import Cyrizo.WinUI.Utils.StringParser;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;

public class ParticleFrames {
    Vector<BufferedImage> _images = new Vector<BufferedImage>();
    Vector<URL> _imageFiles = new Vector<URL>();

    public ParticleFrames(URL imageFile){
        // The given file is added after the probe, so it ends up last: spark1.png with spark2.png
        // and spark3.png beside it gives the order 2, 3, 1.
        getRemainingImages(imageFile);
        addImage(imageFile);
    }

    private void getRemainingImages(URL imageFile){
        // If the file name (without extension) ends in the number 1, it is the first frame of a sequence.
        // The following frames share the same name and extension, with the number incremented by 1
        // starting at 2, and are gathered until the next one does not exist.

        StringParser stringParser = new StringParser();
        String[] filePathSplit = imageFile.getPath().split("/");
        // Part 0 is the name before the first dot and part 1 the text after it, which the sibling
        // URLs reuse as the extension.
        String[] fileNameSplit = filePathSplit[filePathSplit.length-1].split("\\.");

        int lastDigit = stringParser.getLastDigits(fileNameSplit[0]);
        int currentIndex = 2;

        if(lastDigit == 1){
            String fileNameWithoutLastDigits = stringParser.getStringWithoutLastDigits(fileNameSplit[0]);
            URL currentFile = null;
            try {
                currentFile = new URL(imageFile.toString().substring(0, imageFile.toString().lastIndexOf('/')) + "/" + fileNameWithoutLastDigits + currentIndex + "." + fileNameSplit[1]);
            }catch (MalformedURLException e){throw new RuntimeException("Error creating URL");}
            // Probing stops at the first number that cannot be opened, so a gap ends the sequence.
            while(fileExists(currentFile)){
                addImage(currentFile);
                currentIndex++;
                try {
                    currentFile = new URL(imageFile.toString().substring(0, imageFile.toString().lastIndexOf('/')) + "/" + fileNameWithoutLastDigits + currentIndex + "." + fileNameSplit[1]);
                }catch (MalformedURLException e){throw new RuntimeException("Error creating URL");}
            }
        }

    }

    private boolean fileExists(URL fileURL){
        try{
            // Any IOException while opening counts as the file being absent.
            fileURL.openStream().close();
            return true;
        }catch (IOException e){return false;}
    }

    private void addImage(URL imageFile){
        try {
            BufferedImage image = ImageIO.read(imageFile);
            int w = image.getWidth(null);
            int h = image.getHeight(null);
            // Redrawing into TYPE_INT_ARGB gives every frame an alpha channel whatever the source
            // format.
            BufferedImage imageWithAlpha = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics g = imageWithAlpha.getGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            // Both vectors grow only after a successful load, keeping URL and image indices
            // aligned.
            _imageFiles.add(imageFile);
            _images.add(imageWithAlpha);
        } catch (Exception ex) {
            throw new RuntimeException("Error while adding image in ParticleFrames", ex);
        }
    }

    public Vector<BufferedImage> getImages(){
        return _images;
    }

    public int getImageCount() {
        return _images.size();
    }

    public URL getImageFileURLAt(int index){
        return _imageFiles.get(index);
    }

    public BufferedImage getImage(int sequenceIteration){
        if(sequenceIteration >= 0) {
            // With 3 frames, iteration 7 gives index 1.
            return _images.get(sequenceIteration % this.getImageCount());
        }else{ //sequence in reverse
            // Java's remainder keeps the dividend's sign, so it lies in (-count, 0], and adding
            // count - 1 keeps the index within 0 to count - 1.
            return _images.get(sequenceIteration % this.getImageCount() + (this.getImageCount() - 1));
        }
    }

    public int getWidth(){
        return _images.get(0).getWidth();
    }

    public int getHeight(){
        return _images.get(0).getHeight();
    }
}
