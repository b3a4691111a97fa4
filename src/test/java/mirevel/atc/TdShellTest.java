/*
 * Runs external commands through TdShell and TdShellOpration. SystemAndWait either returns the
 * exit code (TdShell) or throws on failure (TdShellOpration); System returns 0 at once, and the
 * test polls for the file the command writes later.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class TdShellTest extends AtcTest
{
	/** 等待不等待返回的命令写出文件 */
	boolean appears( String name ) throws Exception
	{
		File file = new File( root, name );
		// Polls at most 100 times at 50 ms, about 5 seconds, stopping once the file has content.
		for( int i = 0; i < 100 && file.length() == 0; i++ )
			Thread.sleep( 50 );
		return file.length() > 0;
	}

	@Test
	void tdShellSystemAndWaitGivesExitCode() throws Exception
	{
		// The argument after the -c script becomes $0 in the shell, naming the file to write.
		assertEquals( 3, TdShell.SystemAndWait( TdFileTest.paras( "sh", "-c", "exit 3" ) ) );
		assertEquals( 0, TdShell.SystemAndWait( TdFileTest.paras( "sh", "-c", "echo hi > \"$0\"", root + "/w.txt" ) ) );
		assertEquals( "hi\n", read( "w.txt" ) );
		// 300000 bytes of output under a 20-second preemptive limit: a hang here means the output
		// is not read while waiting.
		assertEquals( 0, assertTimeoutPreemptively( Duration.ofSeconds( 20 ), () -> TdShell.SystemAndWait( TdFileTest.paras( "sh", "-c", "yes | head -c 300000" ) ) ) );
		// A program that does not exist throws a RuntimeException instead of returning a code.
		assertThrows( RuntimeException.class, () -> TdShell.SystemAndWait( TdFileTest.paras( root + "/none.sh" ) ) );
		// cat ends only when its standard input reaches end of file, so the time limit catches a
		// hang.
		assertEquals( 0, assertTimeoutPreemptively( Duration.ofSeconds( 20 ), () -> TdShell.SystemAndWait( TdFileTest.paras( "cat" ) ) ) );
	}

	@Test
	void tdShellSystemDoesNotWait() throws Exception
	{
		// Returns 0 without waiting, although the script later exits 5; the file appears only
		// after the 0.2 s sleep.
		assertEquals( 0, TdShell.System( TdFileTest.paras( "sh", "-c", "sleep 0.2; echo out; echo hi > \"$0\"; exit 5", root + "/s.txt" ) ) );
		assertTrue( appears( "s.txt" ) );
	}

	@Test
	void tdShellOprationSystemAndWaitThrowsOnFailure() throws Exception
	{
		assertEquals( 0, TdShellOpration.SystemAndWait( TdFileTest.paras( "sh", "-c", "echo hi > \"$0\"", root + "/w.txt" ) ) );
		assertEquals( "hi\n", read( "w.txt" ) );
		assertEquals( 0, assertTimeoutPreemptively( Duration.ofSeconds( 20 ), () -> TdShellOpration.SystemAndWait( TdFileTest.paras( "sh", "-c", "yes | head -c 300000 >&2" ) ) ) );
		// TdShellOpration throws on a nonzero exit instead of returning 3.
		assertThrows( RuntimeException.class, () -> TdShellOpration.SystemAndWait( TdFileTest.paras( "sh", "-c", "exit 3" ) ) );
		// For a missing program the thrown exception's cause is the IOException from starting it.
		assertTrue( assertThrows( RuntimeException.class, () -> TdShellOpration.SystemAndWait( TdFileTest.paras( root + "/none.sh" ) ) ).getCause() instanceof IOException );
		assertEquals( 0, assertTimeoutPreemptively( Duration.ofSeconds( 20 ), () -> TdShellOpration.SystemAndWait( TdFileTest.paras( "cat" ) ) ) );
	}

	@Test
	void tdShellOprationSystemDoesNotWait() throws Exception
	{
		assertEquals( 0, TdShellOpration.System( TdFileTest.paras( "sh", "-c", "sleep 0.2; echo hi > \"$0\"; exit 5", root + "/s.txt" ) ) );
		assertTrue( appears( "s.txt" ) );
	}
}
