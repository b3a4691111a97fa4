/*
 * Named actions that run a shell command built from action parameters: the first parameter is the
 * command and the rest are its arguments, handed to TdSystemUtils.exec.
 */
package mirevel.atc;

import javax.inject.Named;

import mirevel.atc.util.TdSystemUtils;
import mirevel.engine.context.Log;
import mirevel.engine.tags.action.Para;

public class TdShellOpration
{
	public static int exeShell( Para[] args, boolean isWait ) throws Exception
	{
		int argsLen = args.length;
		if( argsLen < 1 )
			Log.error("原子函数参数配置不正确");

		final String cmd = args[0].getValue();
		String[] params = null ;
		if( argsLen > 1 )
		{
			// With one parameter, params stays null; three parameters give a two-element argument
			// array.
			params = new String[ argsLen - 1];
			for( int i = 1 ; i < argsLen ; i ++ )
			{
				params[i-1] = args[i].getValue();
			}
		}
		return TdSystemUtils.exec( cmd, params, isWait );
	}
	
	/**
	 * Passes isWait true to exec, whereas System passes false.
	 */
	@Named("SystemAndWait")
	public static int SystemAndWait( Para[] args ) throws Exception
	{
		if( Log.isDebugEnabled() )
			Log.debug("开始执行 SystemAndWait函数");
		
		return exeShell( args, true );
	}

	@Named("System")
	public static int System( Para[] args ) throws Exception
	{
		if( Log.isDebugEnabled() )
			Log.debug("开始执行System函数");
		return exeShell( args, false);
	}
	
}
