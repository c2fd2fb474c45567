/*
 * Process-wide holder of the current locale, which starts from the JVM default, with English (GB)
 * and Portuguese (Portugal) offered as choices. getBundle resolves a resource bundle in whatever
 * locale is current at the moment of the call.
 */
package Cyrizo.WinUI;

import java.util.Locale;
import java.util.ResourceBundle;

public class LocaleInformation
{
	Locale[] _availableLocales = new Locale[2];
	Locale _currentLocale;
	/**
	 * Created eagerly when the class loads, so instance() never returns null.
	 */
	static LocaleInformation LocaleInformationInstance = new LocaleInformation();

	public LocaleInformation()
	{
		_availableLocales[0] = new Locale( "en", "GB" );
		_availableLocales[1] = new Locale( "pt", "PT" );
		_currentLocale = Locale.getDefault();
	}

	public static LocaleInformation instance()
	{
		return LocaleInformationInstance;
	}
	
	public Locale[] getAvailableLocales()
	{
		// The internal array itself is returned, so a caller's changes are seen by every later
		// caller.
		return _availableLocales;
	}
	
	public ResourceBundle getBundle( String bundleName )
	{
		return ResourceBundle.getBundle( bundleName, _currentLocale );
	}

	public void setLocale( Locale newLocale )
	{
		_currentLocale = newLocale;
	}

	public Locale getLocale()
	{
		return _currentLocale;
	}
}
