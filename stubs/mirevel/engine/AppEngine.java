package mirevel.engine;

import mirevel.context.Context;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 替身只有一个应用, 其实例即Context的共享实例
 */
public class AppEngine
{
	public App getApp( String name )
	{
		return new App();
	}

	public static class App
	{
		public <T> T getInstance( Class<T> type )
		{
			return Context.getInstance( type );
		}
	}
}
