/*
 * Builds an XML text with an APPLCRED root that carries six attributes read from the Etf context
 * and holds one self-closing DATA element for each element of the named group, then stores that
 * text as a temporary message value. Each attribute value goes through escapeAttr, so quotes and
 * markup characters stay inside their attribute. The method returns 0 after storing, or 2 with
 * nothing stored when the group is absent.
 */
package mirevel.atc;

import java.util.List;

import javax.inject.Named;

import org.dom4j.Element;

import mirevel.engine.context.Etf;
import mirevel.engine.context.Log;
import mirevel.engine.context.Msg;

public class TdSjzPackXml {

	@Named("PackSjzXml")
	public static int PackSjzXml(@Named("GroupName") String GroupName , @Named("TmpData") String TmpData,@Named("EncodeName") String EncodeName) throws Exception{
		StringBuffer dataBuffer = new StringBuffer();
		// A null encoding falls back to GB2312, and the name is only written into the declaration.
		if(EncodeName==null){
			EncodeName = "GB2312";
		}
		dataBuffer.append("<?xml version=\"1.0\" encoding=\""+EncodeName+"\"?>");
			
		dataBuffer.append("<APPLCRED DATE=\""+escapeAttr(Etf.getChildValue("DATE"))+"\" FUNDCLASSCODE=\""+escapeAttr(Etf.getChildValue("FUNDCLASSCODE"))+"\" BANKID=\""+escapeAttr(Etf.getChildValue("BANKID"))+"\" BANKNAME=\""+escapeAttr(Etf.getChildValue("BANKNAME"))+"\" PAYSTYL=\""+escapeAttr(Etf.getChildValue("PAYSTYL"))+"\" APPLID=\""+escapeAttr(Etf.getChildValue("APPLID"))+"\">\r\n");
		
		List<Element> grpList = Etf.childs(GroupName);
		if(grpList==null){
			Log.warn("Group节点[%s]不存在",GroupName);
			return 2;
		}
		for(Element ele : grpList){
			
			// elementTextTrim yields null for a missing child, and escapeAttr turns that into an
			// empty attribute.
			dataBuffer.append("<DATA BANKNAME=\""+escapeAttr(ele.elementTextTrim("BANKNAME"))+"\" SNO=\""+escapeAttr(ele.elementTextTrim("SNO"))+"\" SECTORCODE=\""+escapeAttr(ele.elementTextTrim("SECTORCODE"))+"\" SECTORNAME=\""+escapeAttr(ele.elementTextTrim("SECTORNAME"))+"\" UNITGBCODE=\""+escapeAttr(ele.elementTextTrim("UNITGBCODE"))+"\" UNITCODE=\""+escapeAttr(ele.elementTextTrim("UNITCODE"))+"\" UNITNAME=\""+escapeAttr(ele.elementTextTrim("UNITNAME"))+"\" SUBJCODE=\""+escapeAttr(ele.elementTextTrim("SUBJCODE"))+"\" SUBJNAME=\""+escapeAttr(ele.elementTextTrim("SUBJNAME"))+"\" ITEMCODE=\""+escapeAttr(ele.elementTextTrim("ITEMCODE"))+"\" ITEMNAME=\""+escapeAttr(ele.elementTextTrim("ITEMNAME"))+"\" PAYNO=\""+escapeAttr(ele.elementTextTrim("PAYNO"))+"\" RECIPERSON=\""+escapeAttr(ele.elementTextTrim("RECIPERSON"))+"\" RECIBANKNAME=\""+escapeAttr(ele.elementTextTrim("RECIBANKNAME"))+"\" FUNDS=\""+escapeAttr(ele.elementTextTrim("FUNDS"))+"\" />\r\n");
		}
		
		dataBuffer.append("</APPLCRED>\r\n");

		
		// The key is upper-cased, so tmpdata and TMPDATA reach the same entry.
		Msg.setTmp(TmpData.toUpperCase(),dataBuffer.toString());
		return 0;
	}

	private static String escapeAttr(String value){
		if(value==null){
			return "";
		}
		// The & is replaced first because a later pass would escape the & of each entity again:
		// a<b would become a&amp;lt;b instead of a&lt;b.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

}
