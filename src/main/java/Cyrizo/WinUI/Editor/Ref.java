package Cyrizo.WinUI.Editor;

/**
 * Holds a value that a called method may replace (an out parameter).
 */
public class Ref<T>
{
	/**
	 * The caller keeps the Ref and reads getValue after the call.
	 */
	private T _value;

	public Ref(T value)
	{
		_value = value;
	}
	public T getValue()
	{
		return _value;
	}
	public void setValue(T value)
	{
		_value = value;
	}
}
