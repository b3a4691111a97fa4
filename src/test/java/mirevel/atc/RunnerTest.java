/*
 * Drives the Runner against a message file and a script of calls, capturing standard output. It
 * checks each printed result line, then the ETF and a file the script wrote.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import mirevel.engine.Runner;
import mirevel.engine.context.Etf;

class RunnerTest extends AtcTest
{
	@Test
	void runsEachCallByItsNamedName() throws Exception
	{
		write( "msg.xml", "<ROOT><FIELDNAME>x</FIELDNAME></ROOT>" );
		// The blank line in the script is skipped and prints nothing, so the expected list has one
		// line per call.
		write( "calls.txt", "SetValue(\"FieldName\", \"ABC\")\n\nIsExistNode(\"FIELDNAME\" , \"NONE\")\n"
				+ "WriteFile(\"w.txt\", \"w\", \"a, b\", \"c\")\nTdShellOpration.SystemAndWait(\"sh\", \"-c\", \"exit 3\")\n"
				+ "SystemAndWait(\"sh\", \"-c\", \"exit 3\")\nFtpGet(null, null, null, null, null, null, null)\n"
				+ "FtpGet(null, null, null, null, null, null, null, null)\nGenRetMsg(\"f.txt\", null, \"chan\")\n"
				+ "OpenFile(\"none.txt\", \"bad\", null)\nNothing()\nDumpEtf()\nDumpMsg()\n" );
		// Standard output is swapped for a buffer and restored in finally, so a failing run cannot
		// leave later tests printing into it.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed, true, "UTF-8" ) );
		try
		{
			Runner.main( new String[] { root + "/msg.xml", root + "/calls.txt" } );
		}
		finally
		{
			System.setOut( out );
		}
		// A returned value prints after " = ", a thrown exception after " ! ". The class prefix
		// limits the search, so TdShellOpration.SystemAndWait throws on exit 3, while the bare
		// name resolves to TdShell, which returns 3.
		assertEquals( Arrays.asList( "SetValue(\"FieldName\", \"ABC\") = 0", "IsExistNode(\"FIELDNAME\" , \"NONE\") = 1",
				"WriteFile(\"w.txt\", \"w\", \"a, b\", \"c\") = 0",
				"TdShellOpration.SystemAndWait(\"sh\", \"-c\", \"exit 3\") ! java.lang.RuntimeException",
				"SystemAndWait(\"sh\", \"-c\", \"exit 3\") = 3", "FtpGet(null, null, null, null, null, null, null) = -1",
				"FtpGet(null, null, null, null, null, null, null, null) = -1", "GenRetMsg(\"f.txt\", null, \"chan\") = -9999",
				"OpenFile(\"none.txt\", \"bad\", null) ! java.lang.Exception: 220079",
				"Nothing() ! java.lang.NoSuchMethodException: Nothing(0个参数)", "DumpEtf() = 0", "DumpMsg() = 0" ),
				Arrays.asList( printed.toString( "UTF-8" ).split( System.lineSeparator() ) ) );
		// SetValue on "FieldName" changed the upper-case FIELDNAME element.
		assertEquals( "ABC", Etf.getChildValue( "FIELDNAME" ) );
		// The quoted "a, b" stayed one argument despite its comma, and WriteFile joined it with
		// "c".
		assertEquals( "a, bc", read( "w.txt" ) );
	}
}
