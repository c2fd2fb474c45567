/*
 * Walks every .java file under the source root and collects resource names and bundle/key pairs
 * with regular expressions. Each resource name is checked on the classpath as soon as it is found.
 * The collected keys are then checked against every available locale, and the finally block
 * restores the locale that was set before the test.
 */
package Cyrizo.WinUI;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Scans src/main/java for bundle keys and getResource names and checks each resolves.
 */
public class ResourcesTest {
	/**
	 * Relative to the working directory, so the test has to run from the project root.
	 */
	static final Path SRC = Paths.get("src/main/java");
	List<String[]> _keys = new ArrayList<String[]>();

	@Test
	public void everyImageAndBundleKeyResolves() throws Exception {
		try (Stream<Path> files = Files.walk(SRC)) {
			// The cast turns the stream's iterator method into an Iterable so a for-each loop can
			// use it inside try-with-resources.
			for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
				scan(file, new String(Files.readAllBytes(file), "UTF-8"));
			}
		}
		// Guards against a wrong path or broken patterns, which would find nothing and pass every
		// check below.
		assertTrue(_keys.size() > 100);
		LocaleInformation info = LocaleInformation.instance();
		Locale old = info.getLocale();
		try {
			for (Locale locale : info.getAvailableLocales()) {
				info.setLocale(locale);
				for (String[] key : _keys) {
					ResourceBundle bundle = info.getBundle(key[0]);
					assertTrue(key[0] + " " + key[1], bundle.containsKey(key[1]));
					// containsKey also looks in parent bundles, but handleGetObject reads only the
					// Portuguese properties file itself, so every key must be translated there.
					if (locale.getLanguage().equals("pt"))
						assertNotNull(key[0] + " " + key[1], ((PropertyResourceBundle) bundle).handleGetObject(key[1]));
				}
			}
		} finally {
			// The locale is global state of the LocaleInformation singleton, so other tests depend
			// on it being put back.
			info.setLocale(old);
		}
	}

	private void scan(Path file, String text) {
		// The file's package as a slash path; backslashes are replaced so Windows paths match too.
		String pkg = SRC.relativize(file.getParent()).toString().replace('\\', '/');
		for (Matcher m = Pattern.compile("getResource\\(\"(/?)([^\"]+)\"").matcher(text); m.find(); ) {
			// A leading slash means an absolute name; otherwise the name is relative to the file's
			// package, e.g. "icons/a.png" in Cyrizo/WinUI becomes "Cyrizo/WinUI/icons/a.png".
			String name = m.group(1).isEmpty() ? pkg + "/" + m.group(2) : m.group(2);
			assertNotNull(name, getClass().getResource("/" + name));
		}
		Map<String, String> bundles = new HashMap<String, String>();
		// Maps a variable assigned from an expression ending in getBundle("...") to that bundle
		// path; if the same name is assigned twice in a file, the last one wins.
		for (Matcher m = Pattern.compile("(\\w+)\\s*=[\\w.()\\s]*?getBundle\\s*\\(\\s*\"([^\"]+)\"").matcher(text); m.find(); )
			bundles.put(m.group(1), m.group(2));
		// Chained calls of the form getBundle("path").getString("Key").
		for (Matcher m = Pattern.compile("getBundle\\s*\\(\\s*\"([^\"]+)\"\\s*\\)\\s*\\.getString\\(\"(\\w+)\"").matcher(text); m.find(); )
			_keys.add(new String[] { m.group(1), m.group(2) });
		Set<String> literalKeys = new HashSet<String>();
		for (Map.Entry<String, String> bundle : bundles.entrySet()) {
			for (Matcher m = Pattern.compile("\\b" + bundle.getKey() + "\\s*\\.\\s*getString\\(\"(\\w+)\"").matcher(text); m.find(); ) {
				_keys.add(new String[] { bundle.getValue(), m.group(1) });
				// Literal keys are remembered so the key-variable pass below does not add them a
				// second time.
				literalKeys.add(m.group(1));
			}
		}
		// a bundle read with a key variable: every other capitalised literal in the file is one of its keys
		for (Map.Entry<String, String> bundle : bundles.entrySet())
			if (Pattern.compile("\\b" + bundle.getKey() + "\\.getString\\([a-z]\\w*\\)").matcher(text).find())
				for (Matcher m = Pattern.compile("\"([A-Z]\\w*)\"").matcher(text); m.find(); )
					if (!literalKeys.contains(m.group(1)))
						_keys.add(new String[] { bundle.getValue(), m.group(1) });
		// Path.endsWith compares whole name elements, so only a file with exactly this name
		// matches.
		if (file.endsWith("ParticleGalleryButtons.java"))
			for (Matcher m = Pattern.compile("static final String \\w+ = \"(\\w+)\"").matcher(text); m.find(); )
				_keys.add(new String[] { "Cyrizo/WinUI/particlePropertiesTask", m.group(1) });
	}
}
