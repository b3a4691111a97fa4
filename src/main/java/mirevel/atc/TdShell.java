package mirevel.atc;

import javax.inject.Named;

import mirevel.atc.util.TdShellUtils;
import mirevel.engine.context.Log;
import mirevel.engine.tags.action.Para;

/**
 * Runs external commands described by action parameters.
 */
public class TdShell
{
	public static int exeShell( Para[] args, boolean isWait ) throws Exception
	{
		int argsLen = args.length;
		if( argsLen < 1 )
			Log.error("原子函数参数配置不正确");

		// The first parameter is the command; the rest become its arguments.
		final String cmd = args[0].get(String.class);
		// Stays null when only the command is given.
		String[] params = null ;
		if( argsLen > 1 )
		{
			params = new String[ argsLen - 1];
			for( int i = 1 ; i < argsLen ; i ++ )
			{
				params[i-1] = args[i].get(String.class);
			}
		}
		return TdShellUtils.exec( cmd, params, isWait );
	}
	
	/**
	 * 执行外部的脚本, 并等待返回<br>
	 * 参数配置如下：<br>
	 * 第一个参数为可执行文件或脚本,其它的为参数，可以为值，也可以为
	 * ${xx}||$xx||${xx.yy.zz}静态或动态的模式.<br>
	 * 例如:<br>
	 * SystemAndWait("${sys.ctxpath}/sh/excute.sh", "phase1", "${sys.date}")<br>
	 * @param args 可执行文件或脚本及其参数
	 * @return 成功返回0,失败返回-1.
	 * @throws Exception
	 */
	@Named("SystemAndWait")
	public static int SystemAndWait( Para[] args ) throws Exception
	{
		if( Log.isDebugEnabled() )
			Log.debug("开始执行 SystemAndWait函数");
		
		// Waits for the command to finish.
		return exeShell( args, true );
	}
	/**
	 * 执行外部的脚本,不等待返回<br>
	 * 参数配置如下：<br>
	 * 第一个参数为可执行文件或脚本,其它的为参数，可以为值，也可以为
	 * ${xx}||$xx||${xx.yy.zz}静态或动态的模式.<br>
	 * 例如:<br>
	 * System("${sys.ctxpath}/sh/excute.sh", "phase1", "${sys.date}")<br>
	 * @param args 可执行文件或脚本及其参数
	 * @return 成功返回0,失败返回-1.
	 * @throws Exception
	 */
	
	@Named("System")
	public static int System( Para[] args ) throws Exception
	{
		if( Log.isDebugEnabled() )
			Log.debug("开始执行System函数");
		// Starts the command without waiting for it.
		return exeShell( args, false);
	}
	
}
