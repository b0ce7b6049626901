// Replacement for org.openestate.io.kyero.xml.UrlType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.net.URI;
import java.net.URL;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>url_type</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "url_type")
public class UrlType {
    @XmlElement(name = "ar") protected URI ar;
    @XmlElement(name = "bg") protected URI bg;
    @XmlElement(name = "ca") protected URI ca;
    @XmlElement(name = "cs") protected URI cs;
    @XmlElement(name = "da") protected URI da;
    @XmlElement(name = "de") protected URI de;
    @XmlElement(name = "el") protected URI el;
    @XmlElement(name = "en") protected URI en;
    @XmlElement(name = "es") protected URI es;
    @XmlElement(name = "et") protected URI et;
    @XmlElement(name = "fa") protected URI fa;
    @XmlElement(name = "fi") protected URI fi;
    @XmlElement(name = "fr") protected URI fr;
    @XmlElement(name = "he") protected URI he;
    @XmlElement(name = "hi") protected URI hi;
    @XmlElement(name = "hu") protected URI hu;
    @XmlElement(name = "id") protected URI id;
    @XmlElement(name = "it") protected URI it;
    @XmlElement(name = "ja") protected URI ja;
    @XmlElement(name = "ko") protected URI ko;
    @XmlElement(name = "lt") protected URI lt;
    @XmlElement(name = "lv") protected URI lv;
    @XmlElement(name = "nl") protected URI nl;
    @XmlElement(name = "no") protected URI no;
    @XmlElement(name = "pl") protected URI pl;
    @XmlElement(name = "pt") protected URI pt;
    @XmlElement(name = "ro") protected URI ro;
    @XmlElement(name = "ru") protected URI ru;
    @XmlElement(name = "sk") protected URI sk;
    @XmlElement(name = "sl") protected URI sl;
    @XmlElement(name = "sv") protected URI sv;
    @XmlElement(name = "th") protected URI th;
    @XmlElement(name = "tr") protected URI tr;
    @XmlElement(name = "uk") protected URI uk;
    @XmlElement(name = "vi") protected URI vi;
    @XmlElement(name = "zh") protected URI zh;
    public void setAr(URI value) { this.ar = value; }
    public void setBg(URI value) { this.bg = value; }
    public void setCa(URI value) { this.ca = value; }
    public void setCs(URI value) { this.cs = value; }
    public void setDa(URI value) { this.da = value; }
    public void setDe(URI value) { this.de = value; }
    public void setEl(URI value) { this.el = value; }
    public void setEn(URI value) { this.en = value; }
    public void setEs(URI value) { this.es = value; }
    public void setEt(URI value) { this.et = value; }
    public void setFa(URI value) { this.fa = value; }
    public void setFi(URI value) { this.fi = value; }
    public void setFr(URI value) { this.fr = value; }
    public void setHe(URI value) { this.he = value; }
    public void setHi(URI value) { this.hi = value; }
    public void setHu(URI value) { this.hu = value; }
    public void setId(URI value) { this.id = value; }
    public void setIt(URI value) { this.it = value; }
    public void setJa(URI value) { this.ja = value; }
    public void setKo(URI value) { this.ko = value; }
    public void setLt(URI value) { this.lt = value; }
    public void setLv(URI value) { this.lv = value; }
    public void setNl(URI value) { this.nl = value; }
    public void setNo(URI value) { this.no = value; }
    public void setPl(URI value) { this.pl = value; }
    public void setPt(URI value) { this.pt = value; }
    public void setRo(URI value) { this.ro = value; }
    public void setRu(URI value) { this.ru = value; }
    public void setSk(URI value) { this.sk = value; }
    public void setSl(URI value) { this.sl = value; }
    public void setSv(URI value) { this.sv = value; }
    public void setTh(URI value) { this.th = value; }
    public void setTr(URI value) { this.tr = value; }
    public void setUk(URI value) { this.uk = value; }
    public void setVi(URI value) { this.vi = value; }
    public void setZh(URI value) { this.zh = value; }
    public void setDe(URL value) { this.de = (value != null) ? URI.create(value.toExternalForm()) : null; }
    public void setEn(URL value) { this.en = (value != null) ? URI.create(value.toExternalForm()) : null; }
}
