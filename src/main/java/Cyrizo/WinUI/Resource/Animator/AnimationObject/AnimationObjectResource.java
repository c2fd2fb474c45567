/*
 * A single shared instance that supplies URLs of the animation object images. Each getter resolves
 * a fixed file name relative to this class's package through Class.getResource, which returns null
 * when the file is not on the classpath, so callers must handle a null URL.
 */
package Cyrizo.WinUI.Resource.Animator.AnimationObject;

import java.net.URL;

public class AnimationObjectResource
{
    /**
     * Created eagerly when the class loads; instance() always returns this object.
     */
    private static AnimationObjectResource _animationObjectResource = new AnimationObjectResource();

    public static AnimationObjectResource instance()
    {
        return _animationObjectResource;
    }

    public URL getImageObjectImage()
    {
        // A relative name resolves within this package, so imageObject.png becomes
        // Cyrizo/WinUI/Resource/Animator/AnimationObject/imageObject.png on the classpath.
        return getClass().getResource("imageObject.png");
    }

    public URL getPenImage()
    {
        // Getter names do not follow file names, so renaming an image file means editing the
        // matching literal here.
        return getClass().getResource("pencil2.png");
    }

    public URL getAppleImage()
    {
        return getClass().getResource("apple32.png");
    }

    public URL getBasketball()
    {
        return getClass().getResource("basketball32.png");
    }

    public URL getEarthImage()
    {
        return getClass().getResource("earth.png");
    }

    public URL getMoonImage()
    {
        return getClass().getResource("moon.png");
    }

    public URL getSantaClausImage()
    {
        // The only JPEG here; every other getter loads a PNG file.
        return getClass().getResource("natal1.jpg");
    }

    public URL getDinosaurIconImage()
    {
        return getClass().getResource("dinosaurIcon32.png");
    }

    public URL getDinosaurImage()
    {
        return getClass().getResource("dinosaur1.png");
    }

    public URL getDogImage()
    {
        return getClass().getResource("dog1.png");
    }

    public URL getCarLeft()
    {
        return getClass().getResource("car_left.png");
    }

    public URL getCarRight()
    {
        return getClass().getResource("car_right.png");
    }

    public URL getBungeeJumper()
    {
        return getClass().getResource("bungee-jumper.png");
    }

    public URL getBungeeJumperIconImage()
    {
        return getClass().getResource("bungee-jumperIcon32.png");
    }

    public URL getRunnerGirl()
    {
        return getClass().getResource("runner_girl.png");
    }

    public URL getRunnerGirlIconImage()
    {
        return getClass().getResource("runner_girlIcon32.png");
    }
}
