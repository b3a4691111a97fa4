/*
 * Exercises the TdFile operations on files under the temporary root: copy, append, delete,
 * existence and size checks, mode-driven writes with escapes, handle-based reading by bytes or
 * lines, encoding detection, line lists and XML config. Results land in ETF fields or Msg
 * temporary values, and failures either return a code or throw an Exception whose message is a
 * numeric code.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.FutureTask;

import org.apache.commons.lang.StringUtils;
import org.junit.jupiter.api.Test;

import mirevel.context.Context;
import mirevel.engine.context.Etf;
import mirevel.engine.context.Msg;
import mirevel.engine.tags.action.Para;
import mirevel.util.ResourceLocator;

class TdFileTest extends AtcTest
{
	/**
	 * Wraps each string in a Para, in order, for operations that take a Para array; TdShellTest
	 * reuses it.
	 */
	static Para[] paras( String... values )
	{
		Para[] paras = new Para[values.length];
		for( int i = 0; i < values.length; i++ )
			paras[i] = new Para( values[i] );
		return paras;
	}

	@Test
	void copyCatAndDeleteFile() throws Exception
	{
		write( "src.txt", "你好世界\nabc\n" );
		// The missing "sub" directory is created for the copy.
		assertEquals( 0, TdFile.CopyFile( "src.txt", "sub/copy.txt" ) );
		assertEquals( "你好世界\nabc\n", read( "sub/copy.txt" ) );
		// A missing source throws, with the code 220030 as its message.
		assertEquals( "220030", assertThrows( Exception.class, () -> TdFile.CopyFile( "none.txt", "x.txt" ) ).getMessage() );

		write( "dest.txt", "x\n" );
		// CatFile appends the source to an existing target, here given as an absolute path.
		assertEquals( 0, TdFile.CatFile( "src.txt", new File( root, "dest.txt" ).getPath() ) );
		assertEquals( "x\n你好世界\nabc\n", read( "dest.txt" ) );

		// A missing file is no error, so deleting twice returns 0 both times.
		assertEquals( 0, TdFile.DeleteFile( "dest.txt" ) );
		assertFalse( new File( root, "dest.txt" ).exists() );
		assertEquals( 0, TdFile.DeleteFile( "dest.txt" ) );
		write( "dir/f.txt", "x" );
		// A directory holding a file cannot be deleted and throws 220010.
		assertEquals( "220010", assertThrows( Exception.class, () -> TdFile.DeleteFile( "dir" ) ).getMessage() );
	}

	@Test
	void isExistAndIsValidFile() throws Exception
	{
		write( "a.txt", "l1\nl2\n" );
		assertEquals( 0, TdFile.IsExistFile( "a.txt" ) );
		assertEquals( 1, TdFile.IsExistFile( "none.txt" ) );
		// Stores the line count and byte count in FILLIN and FILBYT: "l1\nl2\n" has 2 lines and 6
		// bytes.
		assertEquals( 0, TdFile.IsValidFile( "a.txt" ) );
		assertEquals( "2", Etf.getChildValue( "FILLIN" ) );
		assertEquals( "6", Etf.getChildValue( "FILBYT" ) );
		assertEquals( 1, TdFile.IsValidFile( "none.txt" ) );
	}

	@Test
	void writeFileModesAndEscapes() throws Exception
	{
		// Arguments after the mode are concatenated with escapes applied: \t gives a tab, octal
		// \101 gives A, \\ gives one backslash, the unknown \q stays as is and \n gives a newline.
		assertEquals( 0, TdFile.WriteFile( paras( "w.txt", "w", "a\\tb", "\\101\\\\\\q\\n" ) ) );
		assertEquals( "a\tbA\\\\q\n", read( "w.txt" ) );
		// Mode "a" appends, and a lone trailing backslash is written unchanged.
		assertEquals( 0, TdFile.WriteFile( paras( "w.txt", "a", "c\\" ) ) );
		// Mode "r" does not truncate either; "d" lands after the earlier "c\".
		assertEquals( 0, TdFile.WriteFile( paras( "w.txt", "r", "d" ) ) );
		assertEquals( "a\tbA\\\\q\nc\\d", read( "w.txt" ) );
		// Modes ignore case: "W" truncates like "w".
		assertEquals( 0, TdFile.WriteFile( paras( "w.txt", "W", "new" ) ) );
		assertEquals( "new", read( "w.txt" ) );
		// Appending to a missing file creates it.
		assertEquals( 0, TdFile.WriteFile( paras( "n.txt", "a", "1" ) ) );
		assertEquals( "1", read( "n.txt" ) );
		// 8 and 9 are not octal digits, so "\089" is written literally.
		assertEquals( 0, TdFile.WriteFile( paras( "e.txt", "w", "\\089" ) ) );
		assertEquals( "\\089", read( "e.txt" ) );
		// An unknown mode returns -1 and leaves the file as it was.
		assertEquals( -1, TdFile.WriteFile( paras( "w.txt", "x", "lost" ) ) );
		assertEquals( "new", read( "w.txt" ) );
		// Unlike CopyFile, a missing parent directory is not created; the write throws 215117.
		assertEquals( "215117", assertThrows( Exception.class, () -> TdFile.WriteFile( paras( "no/dir/x.txt", "w", "x" ) ) ).getMessage() );
	}

	@Test
	void writeFileConcurrently() throws Exception
	{
		// Two threads append to different files at once; each file must end up with exactly 300
		// copies of its own letter.
		FutureTask<Object> other = new FutureTask<Object>( () -> {
			for( int i = 0; i < 300; i++ )
				TdFile.WriteFile( paras( "b.txt", "a", "b" ) );
			return null;
		} );
		new Thread( other ).start();
		for( int i = 0; i < 300; i++ )
			TdFile.WriteFile( paras( "a.txt", "a", "a" ) );
		other.get();
		assertEquals( StringUtils.repeat( "a", 300 ), read( "a.txt" ) );
		assertEquals( StringUtils.repeat( "b", 300 ), read( "b.txt" ) );
	}

	@Test
	void openReadAndCloseByByte() throws Exception
	{
		write( "b.txt", "abcde" );
		// Opens in byte mode; a null handle is used by the later ReadFile and CloseFile calls with
		// null.
		assertEquals( 0, TdFile.OpenFile( "b.txt", "byte", null ) );
		assertEquals( 0, TdFile.ReadFile( "F", null, "3" ) );
		assertEquals( "abc", Etf.getChildValue( "F" ) );
		// The length is trimmed, and asking for 9 when 2 bytes remain returns just "de".
		assertEquals( 0, TdFile.ReadFile( "F", "", " 9 " ) );
		assertEquals( "de", Etf.getChildValue( "F" ) );
		// At end of file ReadFile returns 1.
		assertEquals( 1, TdFile.ReadFile( "F", null, "3" ) );
		// A length of 0 throws 220026.
		assertEquals( "220026", assertThrows( Exception.class, () -> TdFile.ReadFile( "F", null, "0" ) ).getMessage() );
		assertEquals( 0, TdFile.CloseFile( null ) );
		// After closing, reading throws 220079.
		assertEquals( "220079", assertThrows( Exception.class, () -> TdFile.ReadFile( "F", null, "1" ) ).getMessage() );
	}

	@Test
	void openGetLineAndCloseByLine() throws Exception
	{
		write( "l.txt", "one\ntwo\n" );
		// Line mode under handle H; each GetFileLine yields one line without its terminator.
		assertEquals( 0, TdFile.OpenFile( "l.txt", "line", "H" ) );
		assertEquals( 0, TdFile.GetFileLine( "L", "H" ) );
		assertEquals( "one", Etf.getChildValue( "L" ) );
		assertEquals( 0, TdFile.GetFileLine( "L", "H" ) );
		assertEquals( "two", Etf.getChildValue( "L" ) );
		// End of file gives 1.
		assertEquals( 1, TdFile.GetFileLine( "L", "H" ) );
		assertEquals( 0, TdFile.CloseFile( "H" ) );
		// Closing a handle that was never opened still returns 0.
		assertEquals( 0, TdFile.CloseFile( "NEVER_OPENED" ) );
		// A bad mode and a missing file both throw 220079.
		assertEquals( "220079", assertThrows( Exception.class, () -> TdFile.OpenFile( "l.txt", "bad", null ) ).getMessage() );
		assertEquals( "220079", assertThrows( Exception.class, () -> TdFile.OpenFile( "none.txt", "line", null ) ).getMessage() );
	}

	@Test
	void getFileEncodingAndReadLines() throws Exception
	{
		write( "ascii.txt", "plain text\n" );
		// Plain ASCII text is reported as "ASCII", not "UTF-8".
		assertEquals( 0, TdFile.getCharSetEncoding( "ascii.txt", "ENC" ) );
		assertEquals( "ASCII", Etf.getChildValue( "ENC" ) );

		write( "utf8.txt", "中华人民共和国财政部国库集中支付\n第二行\n\n空行之后不读\n" );
		assertEquals( 0, TdFile.getCharSetEncoding( "utf8.txt", "ENC" ) );
		assertEquals( "UTF-8", Etf.getChildValue( "ENC" ) );
		// Reading stops at the first empty line, so the last line is left out; with no key the
		// list goes under TDATC_READLINES.
		assertEquals( 0, TdFile.readLines( "utf8.txt", null, null ) );
		assertEquals( Arrays.asList( "中华人民共和国财政部国库集中支付", "第二行" ), Msg.getTmp( "TDATC_READLINES" ) );

		write( "gb.txt", "第一行\n第二行\n", Charset.forName( "GB2312" ) );
		// An explicit charset and key decode GB2312 bytes and store the list under MINE.
		assertEquals( 0, TdFile.readLines( new File( root, "gb.txt" ).getPath(), "GB2312", "MINE" ) );
		assertEquals( Arrays.asList( "第一行", "第二行" ), Msg.getTmp( "MINE" ) );
		assertEquals( -1, TdFile.getCharSetEncoding( "none.txt", "ENC" ) );
	}

	@Test
	void readXmlConfig() throws Exception
	{
		write( "etc/conf.xml", "<configs><config name=\"a\"><X>1</X></config><config name=\"b\"><X>2</X><Y>3</Y></config></configs>" );
		ResourceLocator locator = Context.getInstance( ResourceLocator.class );
		// Null element and attribute names still find the config whose name is "b", and each child
		// becomes an ETF field.
		assertEquals( 0, TdFile.ReadXmlConfig( "etc/conf.xml", "b", null, null, locator ) );
		assertEquals( "2", Etf.getChildValue( "X" ) );
		assertEquals( "3", Etf.getChildValue( "Y" ) );
		// No entry matches, yet 0 is returned and the ETF is left as it was.
		assertEquals( 0, TdFile.ReadXmlConfig( "etc/conf.xml", "c", "config", "value", locator ) );
		assertEquals( "2", Etf.getChildValue( "X" ) );
	}

	@Test
	void getFileFromDir() throws Exception
	{
		write( "d/1.txt", "" );
		write( "d/2.txt", "" );
		// The listing order is not fixed, so names joined by ";" are compared as sets.
		assertEquals( 0, TdFile.GetFileFromDir( "d", "FILES", ";" ) );
		assertEquals( new HashSet<String>( Arrays.asList( "1.txt", "2.txt" ) ), new HashSet<String>( Arrays.asList( Etf.getChildValue( "FILES" ).split( ";" ) ) ) );
	}
}
