package mirevel.atc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mirevel.engine.context.Log;

public class TdShellUtils {

	/**
	 * 系统调用执行
	 * @param shell 待执行命令
	 * @param dstbr 参数1（由调用程序控制，不允许外部输入）
	 * @param seqno 参数2（由调用程序控制，不允许外部输入）
	 * @param wait 是否等待执行结束
	 * @return 进程退出码
	 * @throws Exception 
	 */
	public static int exec(String shell,String dstbr,String seqno,boolean wait)  throws Exception
	{
		return exec(shell, new String[]{dstbr,seqno}, wait);
	}
	
	/**
	 * 系统调用执行
	 * @param shell 待执行命令
	 * @param para1 参数1（由调用程序控制，不允许外部输入）
	 * @param para2 参数2（由调用程序控制，不允许外部输入）
	 * @param para3 参数3（由调用程序控制，不允许外部输入）
	 * @param wait 是否等待执行结束
	 * @return 进程退出码
	 */
	public static int exec(String shell,String para1, String para2,String para3,boolean wait)throws Exception
	{
		return exec(shell, new String[]{para1,para2,para3}, wait);
	}
	
	/**
	 * 系统调用执行
	 * @param shell 待执行命令
	 * @param para1 参数1（由调用程序控制，不允许外部输入）
	 * @param wait 是否等待执行结束
	 * @return 进程退出码
	 * @throws Exception
	 */
	public static int exec(String shell,String para1,boolean wait) throws Exception
	{
		return exec(shell, new String[]{para1}, wait);
	}
	
	/**
	 * 系统调用执行
	 * @param shell 待执行命令
	 * @param wait 是否等待执行结束
	 * @return 进程退出码
	 * @throws Exception
	 */
	public static int exec(String shell,boolean wait) throws Exception
	{
		return exec(shell, new String[]{}, wait); 
	}
	
	/**
	 * 系统调用执行
	 * @param shell 待执行命令
	 * @param param 参数（由调用程序控制，不允许外部输入）
	 * @param wait 是否等待执行结束
	 * @return 进程退出码，不等待时为0
	 * @throws Exception
	 */
	public static int exec(String shell,String[] param,boolean wait) throws Exception
	{
		Runtime rt = null;
		Process p = null;
		String[] arr = null;
		if(param!=null)
		{
			// The command goes first and each parameter becomes one separate argument, with no
			// shell splitting. For example, exec("run.sh","A","B",true) runs ["run.sh","A","B"].
			arr = new String[param.length +1];
			arr[0] = shell;
			System.arraycopy(param, 0, arr, 1, param.length); 
		}
		else
		{
			arr = new String[1];
			arr[0] = shell;
		}
		// arr is never null here. Numbering starts at 1, so the command is logged as 参数[1].
		if (arr != null) {
			int n = 1;
			for (String para : arr) {
				Log.info("参数[%s]=[%s]", n++, para);
			}
		}
		
		try{
			rt = Runtime.getRuntime();
			p = rt.exec(arr);
		} catch (IOException e) {
			// A launch failure, such as a missing command, is rethrown unchecked.
			throw new RuntimeException(e);//执行失败
		}
		// Closing stdin lets a child that reads input see end-of-file instead of waiting.
		p.getOutputStream().close();
		// Both streams are read at once, so the child never stalls on a full pipe.
		Thread err = drain(p.getErrorStream(), "============stderr msg============");
		Thread out = drain(p.getInputStream(), "============stdout msg===========");
		int result = 0;
		// Without waiting, this returns 0 whatever the child does, and the readers keep running.
		if(wait)
		{
			try{
				result = p.waitFor();
				// Joining after waitFor ensures all output is logged before returning.
				err.join();
				out.join();
			}catch (InterruptedException e) {
				throw new RuntimeException(e);//执行失败
			}
		}
		return result;
	}

	/**
	 * 在后台线程中读完进程的输出流并记录日志,进程输出再多也不会因管道写满而阻塞
	 * @param in 进程的标准输出或标准错误
	 * @param title 输出前记录的标题
	 * @return 读取线程,读完后结束
	 */
	static Thread drain(final InputStream in, final String title)
	{
		Thread t = new Thread() {
			public void run() {
				// The whole output is buffered in memory and logged only once the stream ends, and
				// only if it is non-empty.
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				try{
					for(int len; (len = in.read(buf)) != -1; )
						bs.write(buf, 0, len);
					in.close();
				}catch (IOException e) {
					Log.error(e, "读取进程输出出错");
				}
				if(bs.size()!=0 && Log.isInfoEnabled()){
					Log.info(title);
					Log.info(bs.toString());
				}
			}
		};
		// Daemon threads, so unfinished readers never keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return t;
	}
}
