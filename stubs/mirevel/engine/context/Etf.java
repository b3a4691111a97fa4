package mirevel.engine.context;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 当前报文的ETF树
 */
public class Etf
{
	public static Element peek()
	{
		return Msg.etf;
	}

	/**
	 * @return 根节点下名称为name的子节点, 没有时返回null
	 */
	public static List<Element> childs( String name )
	{
		List<Element> list = peek().elements( name );
		return list.isEmpty() ? null : list;
	}

	public static String getChildValue( String name )
	{
		return peek().elementText( name );
	}

	/** 设置根节点下子节点的值(null为空文本), 节点不存在时添加 */
	public static void setChildValue( String name, String value )
	{
		Element node = peek().element( name );
		if( node == null )
			node = peek().addElement( name );
		node.setText( StringUtils.defaultString( value ) );
	}

	public static String dumpETF()
	{
		return peek().asXML();
	}
}
