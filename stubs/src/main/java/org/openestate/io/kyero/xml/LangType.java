// Replacement for org.openestate.io.kyero.xml.LangType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>lang_type</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lang_type")
public class LangType {
    @XmlElement(name = "ar") protected String ar;
    @XmlElement(name = "bg") protected String bg;
    @XmlElement(name = "ca") protected String ca;
    @XmlElement(name = "cs") protected String cs;
    @XmlElement(name = "da") protected String da;
    @XmlElement(name = "de") protected String de;
    @XmlElement(name = "el") protected String el;
    @XmlElement(name = "en") protected String en;
    @XmlElement(name = "es") protected String es;
    @XmlElement(name = "et") protected String et;
    @XmlElement(name = "fa") protected String fa;
    @XmlElement(name = "fi") protected String fi;
    @XmlElement(name = "fr") protected String fr;
    @XmlElement(name = "he") protected String he;
    @XmlElement(name = "hi") protected String hi;
    @XmlElement(name = "hu") protected String hu;
    @XmlElement(name = "id") protected String id;
    @XmlElement(name = "it") protected String it;
    @XmlElement(name = "ja") protected String ja;
    @XmlElement(name = "ko") protected String ko;
    @XmlElement(name = "lt") protected String lt;
    @XmlElement(name = "lv") protected String lv;
    @XmlElement(name = "nl") protected String nl;
    @XmlElement(name = "no") protected String no;
    @XmlElement(name = "pl") protected String pl;
    @XmlElement(name = "pt") protected String pt;
    @XmlElement(name = "ro") protected String ro;
    @XmlElement(name = "ru") protected String ru;
    @XmlElement(name = "sk") protected String sk;
    @XmlElement(name = "sl") protected String sl;
    @XmlElement(name = "sv") protected String sv;
    @XmlElement(name = "th") protected String th;
    @XmlElement(name = "tr") protected String tr;
    @XmlElement(name = "uk") protected String uk;
    @XmlElement(name = "vi") protected String vi;
    @XmlElement(name = "zh") protected String zh;
    /**
     * This stub has only getters. The library's LangType also has a setter for each language,
     * while KyeroLanguage.setText here writes these fields by reflection.
     */
    public String getAr() { return ar; }
    public String getBg() { return bg; }
    public String getCa() { return ca; }
    public String getCs() { return cs; }
    public String getDa() { return da; }
    public String getDe() { return de; }
    public String getEl() { return el; }
    public String getEn() { return en; }
    public String getEs() { return es; }
    public String getEt() { return et; }
    public String getFa() { return fa; }
    public String getFi() { return fi; }
    public String getFr() { return fr; }
    public String getHe() { return he; }
    public String getHi() { return hi; }
    public String getHu() { return hu; }
    public String getId() { return id; }
    public String getIt() { return it; }
    public String getJa() { return ja; }
    public String getKo() { return ko; }
    public String getLt() { return lt; }
    public String getLv() { return lv; }
    public String getNl() { return nl; }
    public String getNo() { return no; }
    public String getPl() { return pl; }
    public String getPt() { return pt; }
    public String getRo() { return ro; }
    public String getRu() { return ru; }
    public String getSk() { return sk; }
    public String getSl() { return sl; }
    public String getSv() { return sv; }
    public String getTh() { return th; }
    public String getTr() { return tr; }
    public String getUk() { return uk; }
    public String getVi() { return vi; }
    public String getZh() { return zh; }
}
