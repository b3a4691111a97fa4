package mirevel.context;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 每个具体类一个共享实例
 */
public class Context
{
	private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<Class<?>, Object>();

	/**
	 * @return type的共享实例; type为接口或抽象类时, 替身不提供实现, 返回null
	 */
	public static synchronized <T> T getInstance( Class<T> type )
	{
		if( type.isInterface() || Modifier.isAbstract( type.getModifiers() ) )
			return null;
		Object instance = INSTANCES.get( type );
		if( instance == null )
		{
			try
			{
				instance = type.newInstance();
			}
			catch( Exception e )
			{
				throw new IllegalStateException( e );
			}
			INSTANCES.put( type, instance );
		}
		return type.cast( instance );
	}

	/** 引擎在此保存上下文; 替身没有要保存的内容 */
	public static void flush()
	{
	}
}
