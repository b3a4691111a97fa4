/*
 * Runs a configured outbound channel of an application as a named engine action and maps the
 * outcome to an integer code. Each action stores the transaction code as the temporary value
 * sys.code and resolves the application. It then looks the channel up in that application's
 * TdChannelContainer, dumps the message, fires the interleave pipeline event and runs the channel.
 * Failures are classified by the root cause of the thrown exception.
 */
package mirevel.atc;

import com.google.common.base.Throwables;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.inject.Named;

import mirevel.annotations.Optional;
import mirevel.app.IChannel;
import mirevel.context.Context;
import mirevel.engine.AppEngine;
import mirevel.engine.context.Log;
import mirevel.engine.context.Msg;
import mirevel.engine.handler.TranEvent;
import mirevel.engine.tpel.TdChannelContainer;
import mirevel.exception.StackTraceElements;
import mirevel.handler.HandlerPipeLine;

public class CallThird
{
	@Named("CallThirdOther")
	public static int CallThirdOther(
			@Named("code") String code,
			@Named("app")
			@Optional String app,
			@Named("channel") String channel,
			AppEngine engine)throws Exception
	{
		Msg.setTmp("sys.code",code);
		
		IChannel ch = null;
		// With no app given, the channel is looked up in the application of the current message.
		if(app == null)
			app = Msg.getAppName();

		try
		{
			TdChannelContainer container = engine.getApp(app).getInstance(TdChannelContainer.class);
			ch = container.getChannel(channel);
		}catch(Exception e){
			Log.error(e,"[%s]未定义 ",channel );
			// A failed app or channel lookup returns -1, the same code as an unclassified send
			// failure.
			return -1;
		}
		try {
			
			Msg.dump();
			interleave();
			ch.run();
			return 0;
		} catch (Exception e) {
			// Only the innermost cause counts, so a wrapper around a SocketTimeoutException still
			// returns 1, an EOFException gives 2 and a ConnectException gives 10.
			Throwable t = Throwables.getRootCause(e);
			if(t instanceof SocketTimeoutException)
			{
				Log.error(e, "[%s][%s]发送超时", channel,Msg.getMessageId());
				return 1;
			}else if( t instanceof EOFException)
			{
				Log.error(e, "[%s][%s]返回报文长度不正确!", channel,Msg.getMessageId());
				return 2;
			}else if( t instanceof ConnectException)
			{
				Log.error(e, "[%s][%s]连接出错!%s!", channel,Msg.getMessageId(),e.getMessage());
				return 10;
			}
			// Any other root cause, including a null channel failing in run, is logged with a
			// filtered stack trace and falls through to -1.
			Log.error(e, "[%s]未发送", channel);
			StackTraceElements.filterStackTrace(e);
		}
	
		return -1;
		
	}
	public static void interleave()
	{
		// 执行交织.
		HandlerPipeLine pipeline = Context.getInstance(HandlerPipeLine.class);
		// Without a HandlerPipeLine in the Context the interleave step is skipped silently.
		if( pipeline != null )
			pipeline.handle(TranEvent.EVENT.INTERLEAVE);
	}
	@Named("CallThird")
	public static int CallThirds(
			@Named("code") String code,
			@Named("app")
			@Optional String app,
			@Named("channel") String channel,
			AppEngine engine)throws Exception
	{
		Msg.setTmp("sys.code",code);
		
		IChannel ch = null;
		if(app == null)
			app = Msg.getAppName();

		try
		{
			TdChannelContainer container = engine.getApp(app).getInstance(TdChannelContainer.class);
			ch = container.getChannel(channel);
		}catch(Exception e){
			Log.error(e,"[%s]未定义 ",channel );
			return -1;
		}
		try {
			Msg.dump();
			interleave();
			// Only CallThird flushes the Context between interleaving and running the channel;
			// CallThirdOther goes straight to run.
			Context.flush();
			ch.run();
			return 0;
		} catch (Exception e) {
			Throwable t = Throwables.getRootCause(e);
			if(t instanceof SocketTimeoutException)
			{
				Log.error(e, "[%s][%s]发送超时", channel,Msg.getMessageId());
				return 1;
			}else if( t instanceof EOFException)
			{
				Log.error(e, "[%s][%s]返回报文长度不正确!", channel,Msg.getMessageId());
				return 2;
			}else if( t instanceof ConnectException)
			{
				Log.error(e, "[%s][%s]连接出错!%s!", channel,Msg.getMessageId(),e.getMessage());
				return 10;
			}
			Log.error(e, "[%s]未发送", channel);
			StackTraceElements.filterStackTrace(e);
		}
		return -1;
		
	}
}
