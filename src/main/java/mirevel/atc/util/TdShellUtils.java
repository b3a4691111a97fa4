package mirevel.atc.util;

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
			arr = new String[param.length +1];
			arr[0] = shell;
			System.arraycopy(param, 0, arr, 1, param.length); 
		}
		else
		{
			arr = new String[1];
			arr[0] = shell;
		}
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
			throw new RuntimeException(e);//执行失败
		}
		int result = 0;
		if(wait)
		{
			try{
				result = p.waitFor();
			}catch (InterruptedException e) {
				throw new RuntimeException(e);//执行失败
			}
		}
		InputStream in_e=p.getErrorStream();
		InputStream in=p.getInputStream(); 
		try{
			int len = in_e.available();
			byte[] bs = null;
			if(len!=0)
			{
				bs = new byte[len];
				if(Log.isInfoEnabled()){
					Log.info("============stderr msg============");
				} 
				in_e.read(bs);
				Log.info(new String(bs, 0, len));
			}
			len = in.available();
			if(len!=0)
			{
				bs = new byte[len];
				if(Log.isInfoEnabled()){
					Log.info("============stdout msg===========");
				}
				in.read(bs);
				if(Log.isInfoEnabled()){
					Log.info(new String(bs, 0, len));
				}
			}
		}catch (IOException e) {
			throw new RuntimeException(e);//执行失败
		} finally{
			if(in!=null){
				in.close();
			}
			if(in_e!=null){
				in_e.close();
			}
		}
		return result;
	}
}
