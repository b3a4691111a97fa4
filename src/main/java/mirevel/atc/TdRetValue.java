/*
 * Exposes a named action GenRetMsg that takes a file name, optional app name, channel and engine,
 * and returns the fixed value -9999.
 */
package mirevel.atc;

import javax.inject.Named;

import mirevel.annotations.Optional;
import mirevel.engine.AppEngine;

public class TdRetValue
{
	/**
	 * 生产处理结果消息<br>
	 * @param fileName 原告文件名称
	 * @return -9999
	 * @throws Exception
	 */
	@Named("GenRetMsg")
	public static int genRetMsg(
			@Named("FileName") String fileName,
			@Named("AppName")
			@Optional String app,
			@Named("channel") String channel,
			AppEngine engine)throws Exception
	{
		
		
		
		return -9999;
	}
	
}
