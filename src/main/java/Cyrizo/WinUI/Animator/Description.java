/*
 * Keeps named values describing an object in separate tables for descriptions, property proxies,
 * colors, doubles, strings and integer lists, plus a name and a type. The getters and setters hand
 * out and replace these tables directly, so callers share them. Keyed lookups return the caller's
 * default when a key is absent. The color, value and property setters ignore null. An image can be
 * stored as a hex string in the names table, with its size in the doubles table, and rebuilt from
 * them.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.Engine.ICalculationEngine;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Description - holds named properties, colors, values and names describing an object,
 * with getters and setters for all fields.
 */
public class Description implements Serializable {

	private Vector <Description> descriptions;
	private Hashtable <String,IPropertyProxy> properties;
	private Hashtable <String,Color> colors;
	private Hashtable <String,Double> doubles;
	private Hashtable <String,String> names;
	private Hashtable <String,ArrayList<Integer>> bytes;
	
	private String name;
	private String type;

	public Description() {
		descriptions = new Vector <Description>();
		properties = new Hashtable <String,IPropertyProxy>();
		colors = new Hashtable <String,Color>();
		doubles = new Hashtable <String,Double>();
		names = new Hashtable <String,String>();
		bytes = new Hashtable <String,ArrayList<Integer>>();
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public Vector<Description> getDescriptions() {
		return descriptions;
	}

	public void setDescriptions ( Vector <Description> value ){
		descriptions = value;
	}

	public Hashtable <String,IPropertyProxy> getProperties() {
		return properties;
	}

	public void setProperties ( Hashtable <String,IPropertyProxy> value ){
		properties = value;
	}
	
	public Hashtable <String,Color> getColors() {
		return colors;
	}

	public void setColors ( Hashtable <String,Color> value ){
		colors = value;
	}

	public Hashtable <String,Double> getDoubles() {
		return doubles;
	}

	public void setDoubles ( Hashtable <String,Double> value ){
		doubles = value;
	}

	public Hashtable <String,String> getNames() {
		return names;
	}

	public void setNames ( Hashtable <String,String> value ){
		names = value;
	}

	public String getType() {
		return type;
	}

	public void setType ( String value ){
		type = value;
	}

	public void setColor ( String name, Color color ){
		if (color!=null){
			colors.put(name,color);
		}
	}

	public Color getColor ( String name, Color defaultColor){
		if( colors.containsKey(name)){
			return colors.get(name);
		}else{
			return defaultColor;
		}
	}

	public void setValue ( String name, Double value ){
		if (value!=null){
			doubles.put(name,value);
		}
	}

	public Double getValue ( String name, Double defaultValue){
		if( doubles.containsKey(name)){
			return doubles.get(name);
		}else{
			return defaultValue;
		}
	}

	/**
	 * This overload keys into the names table, while the one-argument setName sets the object's
	 * own name.
	 */
	public void setName ( String name, String value ){
			names.put(name,value);
	}

	public String getName( String name, String defaultName){
		if( names.containsKey(name)){
			return names.get(name);
		}else{
			return defaultName;
		}
	}

	public void setProperty ( String name, IPropertyProxy property ){
		if (property!=null){
			properties.put(name,property);
		}
	}

	/**
	 * A stored proxy gets the given calculation engine attached before it is returned; a default
	 * proxy is returned untouched.
	 */
	public IPropertyProxy getProperty( String name, IPropertyProxy defaultProperty, ICalculationEngine engine ){
		if( properties.containsKey(name)){
			IPropertyProxy property = properties.get(name);
			property.setCalculationEngine(engine);
			return properties.get(name);
		}else{
			return defaultProperty;
		}
	}

	public Hashtable <String,ArrayList<Integer>> getBytes() {
		return bytes;
	}

	public void setBytes ( Hashtable <String,ArrayList<Integer>> value ){
		bytes = value;
	}

	/**
	 * If the grab is interrupted, nothing is stored. Otherwise each ARGB pixel becomes eight hex
	 * digits: a pixel of 255 gives "ff", padded to "000000ff". The whole string goes under
	 * Image_Button_Label and the size under ImageWidth and ImageHeight.
	 */
	public void setupImage ( BufferedImage image ){
		// make a pixel grabber to read the image
		PixelGrabber grabber = new PixelGrabber(image, 0,0,-1,-1, true);
		try {
		  grabber.grabPixels();
		} catch (InterruptedException e) {
		  return;
		}

		// put the pixels into an array
		int[] pix = (int[])grabber.getPixels();
		// convert all of the pixels to hex values

		// each pixel becomes eight hex chars (ARGB)
		// convert to string using Integer.toHexString()
		StringBuilder sb = new StringBuilder(pix.length*4);

		// add leading zeroes since they are not included with toHexString()
		String zeroPad = "00000000";
		String hx;
		
		// toHexString of a negative int, such as any pixel with the top alpha bit set, already has
		// eight digits, so padding only lengthens shorter results.
		for (int i = 0; i < pix.length; i++){
		  hx = Integer.toHexString(pix[i]);
		  hx = zeroPad.substring(hx.length(),8) + hx;
		  sb.append(hx);
		}
		names.put("Image_Button_Label",sb.toString());

		doubles.put("ImageWidth",(double)image.getWidth());
		doubles.put("ImageHeight",(double)image.getHeight());
	}

	/**
	 * Requires setupImage to have run first; a missing width, height or label causes a
	 * NullPointerException.
	 */
	public BufferedImage fetchImage (){
		int w = (doubles.get("ImageWidth")).shortValue();
		int h = (doubles.get("ImageHeight")).shortValue();

		String imgText = names.get("Image_Button_Label");
		int[] pixels = new int[w * h];

		for (int i = 0; i < w*h; i ++){
			// Each eight-digit group is split into two four-digit halves, because parsing all
			// eight digits as an int fails above 0x7fffffff. For "ff0000ff" the halves are 0xff00
			// and 0x00ff, and 0xff00*65536 + 0xff wraps to the same bits as 0xff0000ff.
			pixels[i] = (Integer.valueOf(imgText.substring(i*8,i*8+4),16)) * 65536 + (Integer.valueOf(imgText.substring((i*8+4),(i*8+8)),16));			
		}

		Image tmpImg = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(w, h, pixels, 0, w));
		// The target image is TYPE_INT_RGB, so the alpha digits do not carry into the result.
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		bi.getGraphics().drawImage(tmpImg, 0, 0, null);

		return bi;
	}
}
