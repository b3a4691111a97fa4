package mirevel.engine;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Named;

import org.dom4j.io.SAXReader;

import mirevel.atc.CallThird;
import mirevel.atc.TdETFAtc;
import mirevel.atc.TdFile;
import mirevel.atc.TdFileFormator;
import mirevel.atc.TdRetValue;
import mirevel.atc.TdShell;
import mirevel.atc.TdShellOpration;
import mirevel.atc.TdSjzPackXml;
import mirevel.context.Context;
import mirevel.engine.context.Msg;
import mirevel.engine.tags.action.Para;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 代替交易流程按@Named名称调用原子函数.
 * 用法: Runner MESSAGE.xml CALLS.txt, CALLS.txt每行一个调用, 如 SetValue("FieldName", "ABC"), 可选参数缺省时写null
 */
public class Runner
{
	static final Class<?>[] ATCS = { CallThird.class, TdETFAtc.class, TdFile.class, TdFileFormator.class,
			TdRetValue.class, TdShell.class, TdShellOpration.class, TdSjzPackXml.class };
	static final Pattern CALL = Pattern.compile( "\\s*(?:(\\w+)\\.)?(\\w+)\\s*\\((.*)\\)\\s*" );
	static final Pattern ARG = Pattern.compile( "\"([^\"]*)\"|([^\\s,\"][^,]*)" );

	public static void main( String[] args ) throws Exception
	{
		Msg.begin( new SAXReader().read( new File( args[0] ) ).getRootElement() );
		for( String line : Files.readAllLines( new File( args[1] ).toPath(), StandardCharsets.UTF_8 ) )
		{
			if( line.trim().isEmpty() )
				continue;
			try
			{
				System.out.println( line.trim() + " = " + call( line ) );
			}
			catch( Exception e )
			{
				System.out.println( line.trim() + " ! " + ( e instanceof InvocationTargetException ? e.getCause() : e ) );
			}
		}
	}

	/** 按名称(及类名前缀)和参数个数找到原子函数并调用 */
	static Object call( String line ) throws Exception
	{
		Matcher m = CALL.matcher( line );
		if( !m.matches() )
			throw new IllegalArgumentException( "调用格式不正确" );
		List<String> values = new ArrayList<String>();
		Matcher arg = ARG.matcher( m.group( 3 ) );
		while( arg.find() )
			values.add( arg.group( 1 ) != null ? arg.group( 1 ) : "null".equals( arg.group( 2 ).trim() ) ? null : arg.group( 2 ).trim() );
		for( Class<?> atc : ATCS )
		{
			if( m.group( 1 ) != null && !m.group( 1 ).equals( atc.getSimpleName() ) )
				continue;
			for( Method method : atc.getMethods() )
			{
				Named named = method.getAnnotation( Named.class );
				Object[] params = named != null && named.value().equals( m.group( 2 ) ) ? bind( method.getParameterTypes(), values ) : null;
				if( params != null )
					return method.invoke( null, params );
			}
		}
		throw new NoSuchMethodException( m.group( 2 ) + "(" + values.size() + "个参数)" );
	}

	/** Para[]取其余全部参数, String依次取一个, 其它类型(AppEngine, ResourceLocator)由引擎注入; 个数不符时返回null */
	static Object[] bind( Class<?>[] types, List<String> values )
	{
		Object[] params = new Object[types.length];
		int next = 0;
		for( int i = 0; i < types.length; i++ )
		{
			if( types[i] == Para[].class )
			{
				Para[] paras = new Para[values.size() - next];
				for( int j = 0; j < paras.length; j++ )
					paras[j] = new Para( values.get( next++ ) );
				params[i] = paras;
			}
			else if( types[i] == String.class )
			{
				if( next == values.size() )
					return null;
				params[i] = values.get( next++ );
			}
			else
				params[i] = Context.getInstance( types[i] );
		}
		return next == values.size() ? params : null;
	}
}
