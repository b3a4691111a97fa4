package mirevel.engine.context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.dom4j.Element;

import mirevel.context.Context;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 当前报文, 即ETF树和临时变量
 */
public class Msg
{
	private static final AtomicLong SEQ = new AtomicLong();
	static Element etf;
	static Map<String, Object> tmp;
	private static String messageId;

	/**
	 * 开始处理一个新报文
	 * @param root ETF树的根节点
	 */
	public static void begin( Element root )
	{
		etf = root;
		tmp = new LinkedHashMap<String, Object>();
		messageId = "M" + System.currentTimeMillis() + "N" + SEQ.incrementAndGet();
	}

	public static void setTmp( String name, Object value )
	{
		tmp.put( name, value );
	}

	public static Object getTmp( String name )
	{
		return tmp.get( name );
	}

	/** 替身只运行一个应用 */
	public static String getAppName()
	{
		return "atc";
	}

	public static String getMessageId()
	{
		return messageId;
	}

	public static void dump()
	{
		Log.info( "ETF:%s", etf.asXML() );
		Log.info( "TMP:%s", tmp );
	}

	public static <T> T getInstance( Class<T> type )
	{
		return Context.getInstance( type );
	}
}
