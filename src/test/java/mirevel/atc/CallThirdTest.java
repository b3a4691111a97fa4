/*
 * Runs both CallThird entry points against a loopback peer that reads one framed request and
 * answers, stays silent or gets no connection at all. Each peer's host, port and timeout are
 * appended to channels.properties under root before the call. Every case asserts a return code,
 * and the success case also checks what the peer received and what reached the ETF.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import mirevel.engine.AppEngine;
import mirevel.engine.context.Etf;
import mirevel.engine.context.Msg;

class CallThirdTest extends AtcTest
{
	/**
	 * Lets one loop put CallThirds and CallThirdOther through the same assertions.
	 */
	interface Call
	{
		int call( String code, String app, String channel ) throws Exception;
	}

	static final AppEngine ENGINE = new AppEngine();
	static final Call[] CALLS = { ( code, app, channel ) -> CallThird.CallThirds( code, app, channel, ENGINE ),
			( code, app, channel ) -> CallThird.CallThirdOther( code, app, channel, ENGINE ) };
	static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

	/**
	 * Collects every channel added in this test, so rewriting the file keeps the earlier channels.
	 */
	final StringBuilder channels = new StringBuilder();
	/**
	 * Written on the peer thread and read on the test thread after the call returns; volatile
	 * makes the write visible.
	 */
	volatile byte[] request;

	void channel( String name, int port, int timeout ) throws Exception
	{
		channels.append( name + ".host=" + HOST + "\n" + name + ".port=" + port + "\n" + name + ".timeout=" + timeout + "\n" );
		write( "channels.properties", channels.toString() );
	}

	/** 回环上的对端: 读一个请求, 回送reply(为null时不回应, 等对方关闭) */
	int peer( byte[] reply ) throws Exception
	{
		// Port 0 asks the system for a free port; the backlog of 1 suffices for the single
		// connection.
		ServerSocket server = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() );
		Thread thread = new Thread( () -> {
			try( ServerSocket s = server; Socket socket = s.accept() )
			{
				DataInputStream in = new DataInputStream( socket.getInputStream() );
				byte[] head = new byte[8];
				in.readFully( head );
				// The header is 8 ASCII decimal digits giving the body length in bytes, for
				// example "00000030" reads 30 bytes next.
				byte[] body = new byte[Integer.parseInt( new String( head, StandardCharsets.US_ASCII ) )];
				in.readFully( body );
				request = body;
				// With no reply, read blocks until the caller closes the socket, so the caller has
				// to run into its own timeout.
				if( reply == null )
					in.read();
				else
					socket.getOutputStream().write( reply );
			}
			catch( IOException e )
			{
			}
		} );
		// A daemon thread cannot keep the JVM alive if no connection ever arrives.
		thread.setDaemon( true );
		thread.start();
		return server.getLocalPort();
	}

	@Test
	void replyFieldsComeIntoEtf() throws Exception
	{
		for( Call call : CALLS )
		{
			// Resets the message on each pass so RSPCOD and RSPMSG from the previous entry point
			// cannot satisfy the asserts.
			etf( "<ROOT><ACCNO>62</ACCNO></ROOT>" );
			byte[] reply = "<R><RSPCOD>000000</RSPCOD><RSPMSG>成功</RSPMSG></R>".getBytes( StandardCharsets.UTF_8 );
			// The length is counted in UTF-8 bytes, not characters, so the two Chinese characters
			// count 6 toward the %08d header.
			channel( "peer", peer( ( String.format( "%08d", reply.length ) + new String( reply, StandardCharsets.UTF_8 ) ).getBytes( StandardCharsets.UTF_8 ) ), 5000 );
			assertEquals( 0, call.call( "T001", null, "peer" ) );
			// The request body is the current ETF serialized as XML, with nothing added.
			assertEquals( "<ROOT><ACCNO>62</ACCNO></ROOT>", new String( request, StandardCharsets.UTF_8 ) );
			assertEquals( "000000", Etf.getChildValue( "RSPCOD" ) );
			assertEquals( "成功", Etf.getChildValue( "RSPMSG" ) );
			assertEquals( "T001", Msg.getTmp( "sys.code" ) );
		}
	}

	@Test
	void failuresGiveTheirReturnCodes() throws Exception
	{
		for( Call call : CALLS )
		{
			// The header promises 100 body bytes but the peer sends three and closes; the call
			// reports this as 2.
			channel( "short", peer( "00000100<R>".getBytes( StandardCharsets.US_ASCII ) ), 5000 );
			assertEquals( 2, call.call( "T001", null, "short" ) );
			// The silent peer never answers, so with a 300 ms timeout the call gives 1.
			channel( "silent", peer( null ), 300 );
			assertEquals( 1, call.call( "T001", null, "silent" ) );
			// Binding and then closing a socket yields a loopback port with no listener;
			// connecting to it gives 10.
			ServerSocket closed = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() );
			closed.close();
			channel( "closed", closed.getLocalPort(), 5000 );
			assertEquals( 10, call.call( "T001", null, "closed" ) );
			channel( "bad", peer( "00000003<R>".getBytes( StandardCharsets.US_ASCII ) ), 5000 );
			// With app "atc", both an unclosed "<R>" body and a channel absent from
			// channels.properties give -1.
			assertEquals( -1, call.call( "T001", "atc", "bad" ) );
			assertEquals( -1, call.call( "T001", "atc", "undefined" ) );
		}
	}
}
