/*
 * Packs ETF groups into a GB2312 XML document with PackSjzXml, then flattens such XML into
 * "|"-separated lines with xml2Deli. Each element gives one line: its attributes first, then its
 * child texts. Failures give 2 from packing and -1 from flattening.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import mirevel.engine.context.Msg;

class TdSjzPackXmlTest extends AtcTest
{
	static final Charset GB2312 = Charset.forName( "GB2312" );

	@Test
	void packSjzXmlThenXml2Deli() throws Exception
	{
		etf( "<ROOT><DATE>20261210</DATE><BANKID>001</BANKID><BANKNAME>A&amp;B银行</BANKNAME>"
				+ "<GRP><SNO>1</SNO><UNITNAME>财政局</UNITNAME><FUNDS>10.00</FUNDS></GRP>"
				+ "<GRP><SNO>2</SNO><UNITNAME>\"教育\"局</UNITNAME><FUNDS>20.50</FUNDS></GRP></ROOT>" );
		// The lower-case key "xml" is stored as the Msg temporary value "XML"; with no charset the
		// declaration reads GB2312.
		assertEquals( 0, TdSjzPackXml.PackSjzXml( "GRP", "xml", null ) );
		String xml = (String) Msg.getTmp( "XML" );
		// Header attributes come from ETF fields in a fixed order: the absent FUNDCLASSCODE
		// becomes an empty value and "&" is escaped again.
		assertEquals( "<?xml version=\"1.0\" encoding=\"GB2312\"?><APPLCRED DATE=\"20261210\" FUNDCLASSCODE=\"\" BANKID=\"001\" BANKNAME=\"A&amp;B银行\"",
				xml.substring( 0, xml.indexOf( " PAYSTYL" ) ) );

		File src = write( "in.xml", xml, GB2312 );
		File dest = new File( root, "out.txt" );
		// The header element and the two GRP rows yield 2 lines, so the root line itself is not
		// written.
		assertEquals( 0, TdFileFormator.xml2Deli( src.getPath(), dest.getPath() ) );
		List<String> lines = Files.readAllLines( dest.toPath(), GB2312 );
		assertEquals( 2, lines.size() );
		String[] fields = lines.get( 1 ).split( "\\|" );
		// Each row has 15 fields: SNO is field 1, UNITNAME field 6 with its quotes kept raw, and
		// FUNDS field 14.
		assertEquals( 15, fields.length );
		assertEquals( Arrays.asList( "2", "\"教育\"局", "20.50" ), Arrays.asList( fields[1], fields[6], fields[14] ) );

		// A missing group gives 2.
		assertEquals( 2, TdSjzPackXml.PackSjzXml( "NONE", "XML2", "UTF-8" ) );
	}

	@Test
	void xml2DeliFieldsAreAttributesThenChildTexts() throws Exception
	{
		File src = write( "in.xml", "<?xml version=\"1.0\" encoding=\"GB2312\"?><R><D A=\"1\" B=\"甲\"><C>x</C><E>y</E></D><D/></R>", GB2312 );
		File dest = new File( root, "out.txt" );
		assertEquals( 0, TdFileFormator.xml2Deli( src, dest ) );
		// Attributes A and B come before child texts C and E; the empty D gives an empty line.
		assertEquals( Arrays.asList( "1|甲|x|y", "" ), Files.readAllLines( dest.toPath(), GB2312 ) );
	}

	@Test
	void xml2DeliFailsOnMissingSourceOrDestination() throws Exception
	{
		File dest = new File( root, "out.txt" );
		// A missing source gives -1 and no output file is created.
		assertEquals( -1, TdFileFormator.xml2Deli( new File( root, "none.xml" ), dest ) );
		assertFalse( dest.exists() );
		File src = write( "in.xml", "<R><D A=\"1\"/></R>" );
		// A missing target directory also gives -1.
		assertEquals( -1, TdFileFormator.xml2Deli( src, new File( root, "no/dir/out.txt" ) ) );
	}
}
