package mirevel.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 只保留mirevel自身的调用栈
 */
public class StackTraceElements
{
	public static void filterStackTrace( Throwable t )
	{
		List<StackTraceElement> kept = new ArrayList<StackTraceElement>();
		for( StackTraceElement e : t.getStackTrace() )
			if( e.getClassName().startsWith( "mirevel." ) )
				kept.add( e );
		t.setStackTrace( kept.toArray( new StackTraceElement[0] ) );
	}
}
