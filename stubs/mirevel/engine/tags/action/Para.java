package mirevel.engine.tags.action;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 原子函数的一个参数值
 */
public class Para
{
	private final String value;

	public Para( String value )
	{
		this.value = value;
	}

	public <T> T get( Class<T> type )
	{
		return type.cast( value );
	}

	public String getValue()
	{
		return value;
	}
}
