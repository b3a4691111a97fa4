package mirevel.util;

import java.io.File;

import mirevel.atc.constants.TdConstants;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 资源根目录, 取HWORKDIR(系统属性或环境变量), 未设置时为当前目录
 */
public class ResourceLocator
{
	public String getRoot()
	{
		String root = System.getProperty( TdConstants.ICS_HOME, System.getenv( TdConstants.ICS_HOME ) );
		return root != null ? root : System.getProperty( "user.dir" );
	}

	public File getFile( String name )
	{
		return new File( getRoot(), name );
	}
}
