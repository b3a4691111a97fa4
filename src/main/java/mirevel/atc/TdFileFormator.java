/*
 * Converts an XML file into a pipe-delimited text file, one line per child of the root element,
 * reading and writing in GB2312. The String overload wraps both paths in File objects and
 * delegates.
 */
package mirevel.atc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import mirevel.atc.db.TdATCConstants;
import mirevel.engine.context.Log;

public class TdFileFormator {

	@Named("Xml2Deli")
	public static int xml2Deli( String srcFile, String destFile ){
		
		return xml2Deli( new File(srcFile), new File( destFile ));
	}
	
	public static int xml2Deli( File srcFile, File destFile ){
		SAXReader reader = new SAXReader();
		reader.setEncoding("GB2312");
		
		// 根节点下每个节点为一条记录,其属性值及子节点文本依次为各字段,以|分隔写为一行
		try{
			Element root = reader.read( srcFile ).getRootElement();
			try( Writer writer = new OutputStreamWriter( new FileOutputStream( destFile ), "GB2312" ) ){
				for( Element record : root.elements() ){
					List<String> fields = new ArrayList<String>();
					for( Attribute attr : record.attributes() )
						fields.add( attr.getValue() );
					for( Element field : record.elements() )
						fields.add( field.getText() );
					// For example, a record with attribute a="1" and child elements holding 2 and
					// 3 becomes "1|2|3": attributes come first, then only direct child texts.
					writer.write( StringUtils.join( fields, "|" ) + "\n" );
				}
			}
		}catch( Exception e ){
			// Any parse or write failure is logged and reported as TdATCConstants.ERR, while 0
			// means success.
			Log.error( e, "[%s]转换为[%s]失败", srcFile, destFile );
			return TdATCConstants.ERR;
		}
		return 0;
	}
}
