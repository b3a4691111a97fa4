/*
 * Checks the TdETFAtc operations on a message with a BANKID field and two ITEM groups, the second
 * also holding FUNDS. Group members are addressed as NAME_n with n counted from 1, and names match
 * regardless of case. Each test asserts the return codes and the resulting tree.
 */
package mirevel.atc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mirevel.engine.context.Etf;
import mirevel.engine.tags.action.Para;

class TdETFAtcTest extends AtcTest
{
	@BeforeEach
	void message() throws Exception
	{
		etf( "<ROOT><BANKID>001</BANKID><ITEM><SNO>1</SNO></ITEM><ITEM><SNO>2</SNO><FUNDS>20.00</FUNDS></ITEM></ROOT>" );
	}

	@Test
	void isExistNode() throws Exception
	{
		// Gives 0 when both named nodes exist, 1 when one is missing and -2 with no arguments.
		assertEquals( 0, TdETFAtc.IsExistNode( new Para[] { new Para( "BANKID" ), new Para( "ITEM" ) } ) );
		assertEquals( 1, TdETFAtc.IsExistNode( new Para[] { new Para( "BANKID" ), new Para( "NONE" ) } ) );
		assertEquals( -2, TdETFAtc.IsExistNode( new Para[0] ) );
	}

	@Test
	void getValueCopiesFromGroupIntoNewPath() throws Exception
	{
		// "item_2.funds" reads FUNDS of the second ITEM; the target path OUT/FUNDS does not exist
		// yet and is created.
		assertEquals( 0, TdETFAtc.getValue( "item_2.funds", "out.funds" ) );
		assertEquals( "20.00", Etf.peek().element( "OUT" ).elementText( "FUNDS" ) );
		// A source group that does not exist still returns 0 and writes an empty value, blanking
		// BANKID.
		assertEquals( 0, TdETFAtc.getValue( "NONE_1.X", "BANKID" ) );
		assertEquals( "", Etf.getChildValue( "BANKID" ) );
		// An empty source path is rejected with -2.
		assertEquals( -2, TdETFAtc.getValue( "", "BANKID" ) );
		// ITEM_3 is one past the last member, so it is appended; repeating the call reuses that
		// member instead of adding a fourth.
		assertEquals( 0, TdETFAtc.getValue( "item_2.funds", "item_3.x" ) );
		assertEquals( 0, TdETFAtc.getValue( "item_2.funds", "item_3.x" ) );
		assertEquals( 3, Etf.childs( "ITEM" ).size() );
		assertEquals( "20.00", Etf.childs( "ITEM" ).get( 2 ).elementText( "X" ) );
	}

	@Test
	void setValueInGroup() throws Exception
	{
		// Only the second ITEM changes; the first keeps SNO 1.
		assertEquals( 0, TdETFAtc.setValue( "ITEM_2.SNO", "9" ) );
		assertEquals( "1", Etf.childs( "ITEM" ).get( 0 ).elementText( "SNO" ) );
		assertEquals( "9", Etf.childs( "ITEM" ).get( 1 ).elementText( "SNO" ) );
		// Unlike getValue, setValue does not create ITEM_3 and returns 1.
		assertEquals( 1, TdETFAtc.setValue( "ITEM_3.SNO", "9" ) );
		etf( "<ROOT><BANK>b</BANK><BANK_NAME>n</BANK_NAME></ROOT>" );
		// "NAME" is not a number, so "bank_name" addresses the BANK_NAME element itself, not a
		// member of the BANK group.
		assertEquals( 0, TdETFAtc.setValue( "bank_name", "x" ) );
		assertEquals( "<ROOT><BANK>b</BANK><BANK_NAME>x</BANK_NAME></ROOT>", Etf.dumpETF() );
	}

	@Test
	void copyAndMoveValueToGroup() throws Exception
	{
		// Index "2" copies BANKID into the second ITEM only and leaves the top-level BANKID in
		// place.
		assertEquals( 0, TdETFAtc.copyValue2Group( "bankid", "ITEM", "2" ) );
		assertNull( Etf.childs( "ITEM" ).get( 0 ).element( "BANKID" ) );
		assertEquals( "001", Etf.childs( "ITEM" ).get( 1 ).elementText( "BANKID" ) );
		// Index 3 exceeds the two ITEM elements and a missing group fails too; both give 2.
		assertEquals( 2, TdETFAtc.copyValue2Group( "BANKID", "ITEM", "3" ) );
		assertEquals( 2, TdETFAtc.copyValue2Group( "BANKID", "NONE", null ) );

		// With no index the first ITEM receives BANKID, and the top-level BANKID is removed.
		assertEquals( 0, TdETFAtc.moveValue2Group( "BANKID", "ITEM", null ) );
		assertEquals( "001", Etf.childs( "ITEM" ).get( 0 ).elementText( "BANKID" ) );
		assertNull( Etf.getChildValue( "BANKID" ) );
	}

	@Test
	void deleteGroupAndNode() throws Exception
	{
		// A comma-separated list, with spaces and lower case, removes every ITEM and BANKID,
		// leaving an empty ROOT.
		assertEquals( 0, TdETFAtc.DeleteGroup( "item, bankid" ) );
		assertEquals( "<ROOT/>", Etf.dumpETF() );
		// A null node name gives -1.
		assertEquals( -1, TdETFAtc.DeleteNode( null ) );
	}

	@Test
	void addSeqForGroupNode() throws Exception
	{
		// Renames each member by its 1-based position: the second ITEM becomes ITEM_2, holding SNO
		// 2.
		assertEquals( 0, TdETFAtc.AddSeq4GroupNode( "item", null ) );
		assertEquals( "2", Etf.peek().element( "ITEM_2" ).elementText( "SNO" ) );
		// With separator "-" the single ITEM_1 becomes ITEM_1-1.
		assertEquals( 0, TdETFAtc.AddSeq4GroupNode( "ITEM_1", "-" ) );
		assertEquals( "1", Etf.peek().element( "ITEM_1-1" ).elementText( "SNO" ) );
	}

	@Test
	void toGroupNodeAndSetNodeAttr() throws Exception
	{
		// Marks ITEM elements with class="array"; the second one is checked.
		assertEquals( 0, TdETFAtc.ToGroupNode( "item" ) );
		assertEquals( "array", Etf.childs( "ITEM" ).get( 1 ).attributeValue( "class" ) );
		// SetNodeAttr gives 2 here both for the two-member ITEM group and for a missing name.
		assertEquals( 2, TdETFAtc.SetNodeAttr( "ITEM", "class", "list" ) );
		assertEquals( 2, TdETFAtc.SetNodeAttr( "NONE", "class", "list" ) );
	}
}
