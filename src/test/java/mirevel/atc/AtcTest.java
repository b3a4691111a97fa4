/*
 * Gives JUnit tests a fresh temporary root and an empty message before each test. Tests then write
 * files under that root and read them back as UTF-8 text.
 */
package mirevel.atc;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import mirevel.atc.constants.TdConstants;
import mirevel.engine.context.Msg;

/**
 * 测试基类: 以临时目录为资源根目录(HWORKDIR), 每个测试开始一个新报文
 */
abstract class AtcTest
{
	/**
	 * JUnit creates a new directory for each test, so files never leak between tests.
	 */
	@TempDir
	File root;

	@BeforeEach
	void beginMessage() throws Exception
	{
		// Tests pass relative file names that resolve against this directory, for example
		// "src.txt" becomes root/src.txt.
		System.setProperty( TdConstants.ICS_HOME, root.getPath() );
		// The ETF starts as a bare ROOT so fields from an earlier test are gone.
		etf( "<ROOT/>" );
	}

	static void etf( String xml ) throws Exception
	{
		// Parses the text with dom4j and starts a new message on its root element, replacing the
		// current one.
		Msg.begin( DocumentHelper.parseText( xml ).getRootElement() );
	}

	File write( String name, String text ) throws Exception
	{
		return write( name, text, StandardCharsets.UTF_8 );
	}

	File write( String name, String text, Charset charset ) throws Exception
	{
		File file = new File( root, name );
		// Creates missing parent folders so names like "dir/f.txt" work; for a plain name the
		// parent is root itself.
		file.getParentFile().mkdirs();
		Files.write( file.toPath(), text.getBytes( charset ) );
		return file;
	}

	String read( String name ) throws Exception
	{
		// Always decodes as UTF-8, even for files written with another charset through the
		// three-argument write.
		return new String( Files.readAllBytes( new File( root, name ).toPath() ), StandardCharsets.UTF_8 );
	}
}
