/*
 * Reads and changes the current ETF message tree, a dom4j element taken from Etf.peek(), through
 * upper-cased dotted paths such as A.B_2.C. In a path segment, a trailing _n picks the n-th child
 * of that name through getGroupElement. GetValue copies one node's text to a destination path and
 * creates any missing destination nodes, while SetValue writes only to nodes that already exist.
 * CopyValueToGroup adds child nodes to group elements; MoveValueToGroup does the same and then
 * deletes the source names. Most actions return 0 on success and -2, -1, 1 or 2 for bad
 * configuration or missing nodes.
 */
package mirevel.atc;

import com.google.common.base.Splitter;

import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.dom4j.Element;

import mirevel.annotations.Optional;
import mirevel.engine.context.Etf;
import mirevel.engine.context.Log;
import mirevel.engine.context.Msg;
import mirevel.engine.context.Var;
import mirevel.engine.tags.action.Para;

/**
 * ETF 报文操作类
 */
public class TdETFAtc
{
	/**
	 * 检查ETF 树中节点是否存在
	 * @param paras 节点信息 支持多个
	 * @return 0 节点都存在,1 其中有节点不存在, -2 节点信息未配置
	 * @throws Exception
	 */
	@Named("IsExistNode")
	public static int IsExistNode( Para[] paras ) throws Exception
	{
		
		// No configured names gives -2. Otherwise the first name with no direct child under the
		// root stops the loop with 1. These names are not upper-cased, unlike the other actions.
		if( paras == null || paras.length == 0 ) return -2 ;
		Element msg = Etf.peek();
		for( Para para : paras )
		{
			if( msg.element(para.get(String.class)) == null )
			{
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * 获取节点值
	 * @param SourName 源节点名称
	 * @param DestName 目标节点名称
	 * @return 0 表示处理成功, -2 配置信息错误
	 * @throws Exception
	 */
	@Named( "GetValue" )
	public static int getValue( 
			@Named( "SourName" )String SourName,
			@Named( "DestName" )String DestName 
			)  throws Exception 
	{
		
		// Both paths must be non-empty. They are then upper-cased, so configuration in any case is
		// matched in upper case.
		if( StringUtils.isEmpty(SourName) || StringUtils.isEmpty(DestName) ) 
			return -2;
		Element root;
		
		DestName = DestName.toUpperCase();
		SourName = SourName.toUpperCase();
		
		root = Etf.peek();
		
		String value = "";

		// 获取源节点值
		String[] names = SourName.split("\\.");
		
		Element curRoot = root;
		Element newNode;

		int i;
		// Every segment except the last is resolved as a group element. For "A.B_2.C" this finds
		// A, then the second B, then reads the text of child C. If a step is missing, value stays
		// "" and the destination is still written below.
		for( i = 0 ; i < names.length - 1; i++)
		{
			curRoot = getGroupElement( curRoot, names[i] );
			if(curRoot == null) break;
		}
		if( curRoot == null )
		{
			Log.warn("在当前ETF树中未找到节点[%s]", SourName );
		}
		else
		{				
			// The last segment is used as a plain child name, so a _n suffix on it is not treated
			// as an index.
			value = curRoot.elementText(names[names.length - 1]);
			if( Log.isInfoEnabled() )
				Log.info("获取节点[%s]值[%s]",curRoot.getName(), value );
		}

		names = DestName.toUpperCase().split("\\.");
		// 获取目的节点
		
		curRoot = newNode = root ;		
		
		// Each destination segment is resolved in turn, and curRoot keeps the parent in case a new
		// node must be added.
		for( i = 0 ; i < names.length ; i ++ )
		{
			curRoot = newNode;
			
			newNode =getGroupElement( newNode, names[i]);
			
			if( newNode == null )
			{ 
				if( Log.isInfoEnabled() )
					Log.info("在当前ETF树中没有节点[%s],将自动添加节点",names[i]); 
				// Trailing _digits are stripped from a created node's name. For example, a missing
				// "GRP_3" becomes a new plain GRP child, whatever count of GRP nodes already
				// exists.
				newNode = curRoot.addElement(names[i].replaceAll("_\\d+$", ""));
				curRoot = newNode;
			}
			else curRoot = newNode;
			
		}
		// curRoot now holds the last segment's node, whether it was found or just created.
		curRoot.setText(value);
		if( Log.isInfoEnabled() )
			Log.info("设置节点[%s]值[%s]",curRoot.getName(), value );

		return 0;
		
	}

	/**
	 * 根据名称和第几组获取元素
	 * 
	 * @param root
	 *            起始节点
	 * @param name
	 *            节点名称
	 * @param index
	 *            组序号
	 * @return 如果未找到，则返回null ;否则返回名称为name,序号为index的节点
	 */
	@SuppressWarnings("unchecked")
	protected static Element getGroupElement( Element root, String name, int index )
	{	
		List<Element> nodes = root.elements(name);
		
		int i = 1;
	
		for( Element node : nodes )
		{

			// The index is 1-based. An index of 0, or one larger than the count of matching
			// children, returns null.
			if( i == index ) return node;
			i ++;			
		} 
		return null;
	}
	/**
	 * 根据名称和第几组获取元素,MADI_1 ,获取1序号的MADI节点
	 * @param root 根节点
	 * @param name 包含序号的节点名称
	 * @return 如果未找到，则返回null
	 */
	@SuppressWarnings("unchecked")
	protected static Element getGroupElement( Element root, String name )
	{
		// The text after the last underscore is the index only when it is all digits. "MADI_2"
		// gives the second MADI child. "ACCT_NO" keeps its full name with index 1. A name with no
		// underscore also uses index 1.
		String suffix = StringUtils.substringAfterLast( name, "_" );
		int index = NumberUtils.toInt(suffix, 1 );
		
		if( NumberUtils.isDigits( suffix ) )
			name = StringUtils.substringBeforeLast( name, "_" );
		List<Element> nodes = root.elements(name);
		
		int i = 1;
	
		for( Element node : nodes )
		{

			if( i == index ) return node;
			i ++;			
		} 
		return null;
	}
	/**
	 * 将src元素,克隆到dst中
	 * @param dst 目的节点
	 * @param src 源节点
	 * @return src没有子元素时返回src,否则返回dst
	 */
	public static Element addElement( Element dst, Element src )
	{
		// Copies name and text recursively, without attributes. A leaf returns src and a parent
		// returns dst, so callers get different objects depending on the shape of src.
		List<Element> elements = src.elements();
		
		if( elements.size() == 0 )
		{
			Element newNode = dst.addElement( src.getName());
			newNode.setText(src.getText());			
			return src;
		}
		else
		{
			Element newNode = dst.addElement( src.getName());
			newNode.setText(src.getText());
			
			for( Element elem :  elements )
			{
				addElement( newNode,elem );
			}
			return dst;
		}
		
	}
	/**
	 * 为文本为空的节点重新设置空文本,递归处理所有子节点
	 * @param src 起始节点
	 * @return src
	 */
	public static Element closeTags( Element src ) 
	{
		// Resets empty text to "" on every element. Children are handled both in the loop and
		// again in the recursive call.
		List<Element> elements = src.elements();
		
		if( elements.size() == 0 )
		{
			if( "".equals(src.getText()))
				src.setText("");
			return src;
		}
		else
		{
			for( Element elem :  elements )
			{
				if( "".equals(elem.getText()))
					elem.setText("");
				closeTags ( elem );
			}
			return src;
		}

	}
	/**
	 * 设置节点值
	 * @param FieldName 节点名称,支持层级格式 ,如 ROOT.NODE1.NODE11
	 * @param FieldValue 节点值
	 * @return  返回0 ,说明设置节点值成功; 返回1 ,节点不存在
	 * @throws Exception
	 */
	@Named( "SetValue" )
	public static int setValue( 
			@Named( "FieldName" )String FldNam,
			@Named( "FieldValue" )String FieldValue
			) throws Exception
	{

		// Every segment, including the last, must already exist; nothing is created. A missing
		// step logs the full path and returns 1.
		Element msg = Etf.peek();
		FldNam = FldNam.toUpperCase();
		String[] names = FldNam.split("\\.");
		Element curRoot = msg;
		for( int i = 0 ; i < names.length ; i++)
		{
			curRoot = getGroupElement( curRoot, names[i] );
			if( curRoot == null )
			{
				Log.warn("在当前ETF树中未找到节点[%s]", FldNam );
				return 1;
			}
		}
		curRoot.setText( FieldValue );
		return 0;
	}
	
	/**
	 * A null or "ALL" GroupIndex copies into every group. Otherwise the 1-based number picks one
	 * group, and non-numeric text falls back to 1. Each name always adds a new child, so repeated
	 * calls add duplicates; a null value leaves the new node empty.
	 */
	@SuppressWarnings("unchecked")
	@Named( "CopyValueToGroup" )
	public static int copyValue2Group( 
			@Named( "NodeName" )String FieldNames,
			@Named( "GroupName" )String GroupName,
			@Named( "GroupIndex" )String GroupIndex
			) throws Exception
	{
		
		// A null group list gives 2 before anything is added.
		List<Element> grpList = Etf.childs( GroupName );
		if( grpList == null )
		{
			Log.warn("Group节点[%s]不存在", GroupName );
			return 2;
		}
		Iterable<String> names = Splitter.on(',').trimResults().split(FieldNames.toUpperCase());
		if( GroupIndex == null ) GroupIndex = "ALL" ;
		if( !"ALL".equalsIgnoreCase(GroupIndex))
		{
			int index = NumberUtils.toInt(GroupIndex, 1);
			// With 3 groups and index 4, this returns 2 without changing the tree.
			if( grpList.size() < index ) 
			{
				Log.warn("[%s]节点数小于指定的索引数!!", GroupName );
				return 2;
			}
			int pos = 1;
			Element dstNode = null;
			String value;
			for( Element ele: grpList )
			{
				if( pos == index ) {
					dstNode = ele;
					break;
				}
				pos ++;
			}

			for( String name: names  )
			{
				value = Etf.getChildValue( name );
				Element newNode = dstNode.addElement(name);
				if(value != null) newNode.setText(value);
			}
			return 0;
		}
		else
		{

			String value;
			Element newNode;
			for( Element ele: grpList  )
			{
				for( String name: names  )
				{
					value = Etf.getChildValue( name );
					newNode = ele.addElement( name );
					if(value != null) newNode.setText(value);
				}
			}
			return 0;
		}
		
	}
	/**
	 * The source names are deleted through DeleteNode only when the copy returned 0. Otherwise the
	 * copy's code is returned and nothing is removed.
	 */
	@SuppressWarnings("unchecked")
	@Named( "MoveValueToGroup" )
	public static int moveValue2Group( 
			@Named( "NodeName" )String FieldNames,
			@Named( "GroupName" )String GroupName,
			@Named( "GroupIndex" )String GroupIndex
			) throws Exception
	{
		int copyResult = copyValue2Group( FieldNames, GroupName, GroupIndex  );
		if(copyResult == 0)
		{
			return DeleteNode(FieldNames);
		}
		return copyResult;
	}
	/**
	 * 删除group 节点
	 * @param GroupName 多个节点用 ,隔开
	 * @return 0 表示删除成功, -1 配置信息错误
	 * @throws Exception
	 */
	@Named( "DeleteGroup" )
	public static int DeleteGroup(
			@Named( "GroupName" ) String GroupName
			) throws Exception
	{
		// A null list gives -1. Otherwise every direct child of the root matching each
		// comma-separated, upper-cased name is removed. Names that match nothing are skipped and
		// still give 0.
		if(GroupName == null)
		{
			Log.info( "GroupName为：" + GroupName );
			return -1;
		}
		else{
			Element root = Etf.peek();
			Iterable<String> names = Splitter.on(',').trimResults().split(GroupName.toUpperCase());
			for( String name : names )
			{
				List<Element> grpList = root.elements(name);
				for( Element c : grpList )
				{
					root.remove( c );
				}
			}
			return 0;
			
		}
	}
	/**
	 * 删除节点
	 * @param NodeName 多个节点用 ,隔开
	 * @return 0 表示处理成功,其它为失败
	 * @throws Exception
	 */
	@Named( "DeleteNode" )
	public static int DeleteNode( 
			@Named( "NodeName" )String NodeName ) throws Exception
	{
		// Delegates to DeleteGroup, so it has the same rules and return codes.
		return DeleteGroup(NodeName);
	}
	
	
	/**
	 * 对组索引加序号, 如MADI_1, MADI_2,...<br>
	 * @param NodeName 组名称
	 * @param sp 分隔符,默认(缺省为"_") 
	 * @return 0
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Named( "AddSeqForGroupNode" )
	public static int AddSeq4GroupNode(
			@Named( "NodeName" )String NodeName,
			@Named( "Deli" )@Optional String sp
			) throws Exception
	{
		// 处理名称
		if( sp == null ) sp = "_" ;
		// Renames each direct MADI child in document order. Two MADI nodes become MADI_1 and
		// MADI_2, and a custom separator replaces the underscore.
		NodeName = NodeName.toUpperCase();
		
		Element etf = Etf.peek();
		List<Element> nodes = etf.elements(NodeName);
		int seq = 1;
		for( Element node :nodes  )
		{
			node.setName( node.getName() + sp + seq );
			seq ++;
		}
		
		return 0;
	}
	@Named( "DumpEtf" )
	public static int DumpEtf() 
	{
		// Dumps through Msg. DumpMsg below logs the variables and the ETF dump only when info
		// logging is on.
		Msg.dump();
		return 0;
	}
	@Named( "DumpMsg" )
	public static int DumpMsg() 
	{
		if( Log.isInfoEnabled() )
		{
			Map<String, Object> map = Var.getVariables();
			if(map !=null)
				Log.info("%s", map);
			Log.info("%s",Etf.dumpETF());
		}
		return 0;
	}
	
	@Named( "ToGroupNode" )
	public static int ToGroupNode( @Named( "NodeName" )String nodeName )
	{
		// Marks matching nodes with class="array", following SetNodeAttr's return codes.
		return SetNodeAttr( nodeName, "class", "array") ;
	}
	@SuppressWarnings("unchecked")
	@Named( "SetNodeAttr" )
	public static int SetNodeAttr( @Named( "NodeName" )String nodeName,
			@Named( "AttrName" )String attrName, 
			@Named( "AttrValue" ) String attrValue )
	{
		// No matching direct child gives 2. The first node that already has the attribute also
		// stops with 2, and nodes before it keep the attribute they were just given.
		List<Element> nodes = Etf.peek().elements(nodeName.toUpperCase());
		if( nodes == null || nodes.size() <= 0 )
			return 2;
	
		for( Element node : nodes )
		{
			if( node.attribute( attrName ) != null) return 2;
			node.addAttribute( attrName , attrValue );
		}
		return 0;
	}
	
}
