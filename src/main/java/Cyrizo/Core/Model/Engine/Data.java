/*
 * Stores numbers by term, situation and iteration: each term maps to one Situation list per
 * situation, growing as iterations are set. Each term also has four interval slots addressed 1 to
 * 4. set pads missing iterations with zeros, get returns NaN for unknown terms or out-of-range
 * iterations, and the iteration count comes from the first term's first situation.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Model.XmlUtils;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Data implements IData {
	private Dictionary<String, Vector<Situation>> _termValues;
	/**
	 * Four values per term; interval n is stored at position n-1.
	 */
	private Dictionary<String, Vector<Double>> _termIntervalValues;

	private String[] _terms;
	private int _situationCount;

	public Data(int situationCount, String[] terms) {
		_situationCount = situationCount;
		initialize(terms);
	}

	public int getSituationCount() {
		return _situationCount;
	}

	public String[] getTerms() {
		return _terms;
	}

	/**
	 * Discards all stored values: each term gets situationCount empty Situation lists and four
	 * interval slots of 0.0.
	 */
	public void initialize(String[] terms) {
		_terms = terms;
		_termValues = new Hashtable<String, Vector<Situation>>();
		_termIntervalValues = new Hashtable<String, Vector<Double>>();

		for (String term : terms) {
			_termValues.put(term, new Vector<Situation>(_situationCount));

			_termIntervalValues.put(term, new Vector<Double>(4));
			// The Vector was built with capacity 4, so this fills exactly four zeros.
			for (int i = 0; i < _termIntervalValues.get(term).capacity(); i++)
				_termIntervalValues.get(term).add(0.0);

			for (int i = 0; i < _situationCount; i++)
				_termValues.get(term).add(new Situation());
		}
	}

	/**
	 * Stores the source iteration's value plus deltaValue at destIndex; a source iteration out of
	 * range reads as NaN, and that NaN is stored.
	 */
	public void copy(int situationIndex, String term, int index, int destIndex, double deltaValue) {
		double value = get(situationIndex, term, index);
		set(situationIndex, term, destIndex, value + deltaValue);
	}

	public void copy(int situationIndex, int index, int destIndex) {
		Enumeration<String> keys = _termValues.keys();
		while (keys.hasMoreElements())
			copy(situationIndex, keys.nextElement(), index, destIndex, 0.0);
	}

	/**
	 * Interval is 1-based; 0 or anything above 4 makes Vector.get throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public double getInterval(int situationIndex, String term, int interval) {
		if (!exists(term) || situationIndex >= _situationCount)
			return Double.NaN;

		return _termIntervalValues.get(term).get(interval - 1);
	}

	public double get(int situationIndex, String term, int iteration) {
		// The iteration is checked against getIterationCount, the length of the first term's
		// situation-0 list, not this term's own list.
		if (!exists(term) || iteration < 0 || iteration >= getIterationCount())
			return Double.NaN;

		Situation values = _termValues.get(term).get(situationIndex);
		return values.get(iteration);
	}

	public Document getXml() {
		XmlUtils xmlUtils = new XmlUtils();

		Document dom = xmlUtils.getEmptyDocument();

		// Builds a _data root with one term element per name, each holding an _iteration element
		// with number and value attributes for every stored iteration of situation 0 only.
		Element node = dom.createElement("_data");
		Element data = (Element) dom.appendChild(node);
		Enumeration<String> terms = _termValues.keys();

		while (terms.hasMoreElements()) {
			String term = terms.nextElement();

			Element itemElement = dom.createElement("term");
			Attr attr = dom.createAttribute("name");
			attr.setValue(term);
			itemElement.setAttributeNode(attr);
			data.appendChild(itemElement);

			Situation values = _termValues.get(term).get(0);

			for (int iteration = 0; iteration < values.size(); iteration++) {
				Element iterationElement = dom.createElement("_iteration");

				attr = dom.createAttribute("number");
				attr.setValue(String.valueOf(iteration));
				iterationElement.setAttributeNode(attr);

				attr = dom.createAttribute("value");
				attr.setValue(String.valueOf(values.get(iteration)));
				iterationElement.setAttributeNode(attr);
				itemElement.appendChild(iterationElement);
			}
		}

		return dom;
	}

	public void set(int situationIndex, String term, int iteration, double value) {
		// Unknown terms and situation indices at or above the count are ignored silently; a
		// negative index makes Vector.get throw.
		if (_termValues == null || _termValues.get(term) == null ||
			situationIndex >= _situationCount || _termValues.get(term).get(situationIndex) == null)
			return;

		Situation values = _termValues.get(term).get(situationIndex);

		// Pads with 0.0 up to the iteration: setting iteration 3 on a list of size 1 adds entries
		// 1 to 3, then overwrites 3.
		for (int j = values.size(); j <= iteration; j++)
			values.add(0.0);

		values.set(iteration, value);
	}

	public void setInterval(String term, int interval, double value) {
		if (_termIntervalValues == null || _termIntervalValues.get(term) == null)
			return;

		// Interval is 1-based, as in getInterval.
		_termIntervalValues.get(term).set(interval - 1, value);
	}

	/**
	 * Read from the first term's situation 0, so other terms or situations set unevenly may hold
	 * more or fewer; no terms gives 0.
	 */
	public int getIterationCount() {
		if (_terms.length == 0)
			return 0;
		return _termValues.get(_terms[0]).get(0).size();
	}

	public boolean exists(String term) {
		return _termValues.get(term) != null;
	}

	public void reset() {
		initialize(_terms);
	}

	/**
	 * Lists each term's situation-0 value at the given iteration, in term-array order.
	 */
	public String toString(int iteration) {
		String text = "";

		for (String term : getTerms())
			text += term + "=" + get(0, term, iteration) + "   ";

		return text;
	}
}
