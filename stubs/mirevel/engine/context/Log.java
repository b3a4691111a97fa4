package mirevel.engine.context;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 日志, 写到标准错误
 */
public class Log
{
	public static void error( Throwable t, String fmt, Object... args )
	{
		write( "ERROR", fmt, args );
		System.err.println( "      " + t );
	}

	public static void error( String fmt, Object... args )
	{
		write( "ERROR", fmt, args );
	}

	public static void warn( String fmt, Object... args )
	{
		write( "WARN", fmt, args );
	}

	public static void info( String fmt, Object... args )
	{
		write( "INFO", fmt, args );
	}

	public static void debug( String fmt, Object... args )
	{
		write( "DEBUG", fmt, args );
	}

	public static boolean isInfoEnabled()
	{
		return true;
	}

	public static boolean isDebugEnabled()
	{
		return true;
	}

	/** 只有给出参数时才按String.format格式化 */
	private static void write( String level, String fmt, Object[] args )
	{
		System.err.println( level + " " + ( args.length == 0 ? fmt : String.format( fmt, args ) ) );
	}
}
