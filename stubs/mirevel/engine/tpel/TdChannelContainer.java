package mirevel.engine.tpel;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import mirevel.app.IChannel;
import mirevel.context.Context;
import mirevel.engine.context.Etf;
import mirevel.util.ResourceLocator;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 资源根目录下channels.properties中配置的TCP通道
 * (NAME.host, NAME.port, NAME.timeout毫秒)
 */
public class TdChannelContainer
{
	public IChannel getChannel( String name ) throws Exception
	{
		Properties conf = new Properties();
		try( InputStream in = new FileInputStream( Context.getInstance( ResourceLocator.class ).getFile( "channels.properties" ) ) )
		{
			conf.load( in );
		}
		final String host = conf.getProperty( name + ".host" );
		if( host == null )
			throw new IllegalArgumentException( "通道[" + name + "]未配置" );
		final int port = Integer.parseInt( conf.getProperty( name + ".port" ).trim() );
		final int timeout = Integer.parseInt( conf.getProperty( name + ".timeout", "30000" ).trim() );
		return () -> call( host, port, timeout );
	}

	/**
	 * 发送8位长度加ETF的XML, 读回8位长度及同样长的XML, 其一级节点写入ETF
	 */
	static void call( String host, int port, int timeout ) throws Exception
	{
		try( Socket socket = new Socket() )
		{
			socket.connect( new InetSocketAddress( host, port ), timeout );
			socket.setSoTimeout( timeout );
			byte[] request = Etf.dumpETF().getBytes( "UTF-8" );
			OutputStream out = socket.getOutputStream();
			out.write( String.format( "%08d", request.length ).getBytes( "US-ASCII" ) );
			out.write( request );
			out.flush();
			DataInputStream in = new DataInputStream( socket.getInputStream() );
			byte[] head = new byte[8];
			in.readFully( head );
			byte[] reply = new byte[Integer.parseInt( new String( head, "US-ASCII" ).trim() )];
			in.readFully( reply );
			for( Element field : DocumentHelper.parseText( new String( reply, "UTF-8" ) ).getRootElement().elements() )
				Etf.setChildValue( field.getName(), field.getText() );
		}
	}
}
