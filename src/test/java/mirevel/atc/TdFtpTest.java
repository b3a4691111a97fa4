package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TdFtpTest extends AtcTest
{
	FtpServer server;
	String port;

	/** 回环上空闲端口的FtpServer, 用户atc的主目录为home, 其下有目录up */
	@BeforeEach
	void startServer() throws Exception
	{
		new File( root, "home/up" ).mkdirs();
		FtpServerFactory factory = new FtpServerFactory();
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName( "atc" );
		user.setPassword( "secret" );
		user.setHomeDirectory( new File( root, "home" ).getPath() );
		user.setAuthorities( Collections.singletonList( new WritePermission() ) );
		users.save( user );
		factory.setUserManager( users );
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress( "localhost" );
		listener.setPort( 0 );
		factory.addListener( "default", listener.createListener() );
		server = factory.createServer();
		server.start();
		port = String.valueOf( factory.getListener( "default" ).getPort() );
	}

	@AfterEach
	void stopServer()
	{
		server.stop();
	}

	@Test
	void putThenGet() throws Exception
	{
		write( "out/a.txt", "第一行\r\n\u0000binary" );
		assertEquals( 0, TdFile.FtpPut( "localhost", "atc", "secret", "/up", "b.txt", "out", "a.txt", port ) );
		assertEquals( "第一行\r\n\u0000binary", read( "home/up/b.txt" ) );
		assertEquals( 0, TdFile.FtpPut( "localhost", "atc", "secret", "up", null, root + "/out", "a.txt", port ) );
		assertEquals( "第一行\r\n\u0000binary", read( "home/up/a.txt" ) );

		new File( root, "in" ).mkdirs();
		assertEquals( 0, TdFile.FtpGet( "localhost", "atc", "secret", "/up", "b.txt", "in", "c.txt", port ) );
		assertEquals( "第一行\r\n\u0000binary", read( "in/c.txt" ) );
		assertEquals( 0, TdFile.FtpGet( "localhost", "atc", "secret", "/up", "b.txt", root + "/in", null, port ) );
		assertEquals( "第一行\r\n\u0000binary", read( "in/b.txt" ) );
	}

	@Test
	void failuresThrowTheirCodes() throws Exception
	{
		write( "out/a.txt", "x" );
		assertEquals( "241013", assertThrows( Exception.class, () -> TdFile.FtpPut( "localhost", "atc", "wrong", "/up", "b.txt", "out", "a.txt", port ) ).getMessage() );
		assertEquals( "241013", assertThrows( Exception.class, () -> TdFile.FtpPut( "localhost", "atc", "secret", "/none", "b.txt", "out", "a.txt", port ) ).getMessage() );
		assertEquals( "241013", assertThrows( Exception.class, () -> TdFile.FtpPut( "localhost", "atc", "secret", "/up", "b.txt", "out", "none.txt", port ) ).getMessage() );
		assertEquals( "241041", assertThrows( Exception.class, () -> TdFile.FtpGet( "localhost", "atc", "secret", "/up", "none.txt", "out", "n.txt", port ) ).getMessage() );
		server.stop();
		assertEquals( "241041", assertThrows( Exception.class, () -> TdFile.FtpGet( "localhost", "atc", "secret", "/up", "b.txt", "out", "n.txt", port ) ).getMessage() );

		assertEquals( -1, TdFile.FtpPut( null, "atc", "secret", "/up", "b.txt", "out", "a.txt", port ) );
		assertEquals( -1, TdFile.FtpGet( null, "atc", "secret", "/up", "b.txt", "out", "a.txt", port ) );
		assertEquals( "ObjDir为null", assertThrows( Exception.class, () -> TdFile.FtpPut( "localhost", "atc", "secret", "", "b.txt", "out", "a.txt", port ) ).getMessage() );
		assertEquals( "LclFil为null", assertThrows( Exception.class, () -> TdFile.FtpPut( "localhost", "atc", "secret", "/up", "b.txt", "out", null, port ) ).getMessage() );
		assertEquals( "OBJFIL", assertThrows( Exception.class, () -> TdFile.FtpGet( "localhost", "atc", "secret", "/up", null, "out", "a.txt", port ) ).getMessage() );
		assertEquals( "USRPWD", assertThrows( Exception.class, () -> TdFile.FtpGet( "localhost", "atc", null, "/up", "b.txt", "out", "a.txt", port ) ).getMessage() );
	}
}
