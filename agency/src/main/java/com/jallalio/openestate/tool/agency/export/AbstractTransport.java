/*
 * Base for export transports, each of which is a map of string settings plus a name, a title and a
 * setup panel. Transports are discovered through ExportExtension.load, where each extension
 * supplies an array of them; getTransport picks one by name and getTransports collects them all.
 * doInitTransport and doFinishTransport are empty hooks that subclasses may override around a
 * transfer. Message codes are translated through the DefaultMessageCode enum.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.extensions.ExportExtension;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public abstract class AbstractTransport
    extends HashMap<String, String>{
    
    /**
     * Message codes shared by every transport. The marked key is looked up at translation time,
     * with this enum's class as the context.
     */
    public static enum DefaultMessageCode
        implements Translatable{
        
        TRANSPORT_TRANSFER_FAILED(I18n.marktr("transport process failed")),
        
        ;
        
        private DefaultMessageCode(final String key){
            this.i18nKey = key;
        }
        
        private final String i18nKey;
        
        public String getTranslation(){
            return ImmoToolUtils.getI18nString(DefaultMessageCode.class, i18nKey);
        }
        
        public String getTranslation(final Locale locale){
            return ImmoToolUtils.getI18nString(DefaultMessageCode.class, i18nKey, locale);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTransport.class);
    private static final I18n I18N = I18nFactory.getI18n(AbstractTransport.class);
    
    protected AbstractTransport(){}
    
    public abstract String getName();
    public abstract String getTitle();
    public abstract AbstractTransportPanel createSetupPanel();
    
    @Override
    public boolean equals(Object obj) {
        if(obj==null) return false;
        if(this == obj) return true;
        // Two transports are equal only when they have the same concrete class and hold the same
        // settings. Comparing classes keeps two transport types with identical settings apart.
        if(!(this.getClass()).equals(obj.getClass()) ) return false;
        
        return super.equals(obj);
    }
    
    @Override
    public int hashCode(){
        // Adds the name's hash to the map's hash, so changing any setting changes the hash code.
        // An instance used as a map key therefore must not be modified afterwards.
        return getName().hashCode() + super.hashCode();
    }
    
    protected void doFinishTransport(final ExportContext context, 
        final ImmoToolTask.Callback callback) 
        throws IOException{
       
    }
    

    protected void doInitTransport(final ExportContext context, 
        final File source, final ImmoToolTask.Callback callback)
        throws IOException{
        
    }
    
    public void initDefaults(){
    }
    
    protected boolean isUpdatingMessage(){
        return false;
    }
    
    protected boolean isUpdatingProgress(){
        return false;
    }
    
    @Deprecated
    public static Map<String, AbstractTransport> listAvailableTransports(){
        return getTransports();
    }
    
    /**
     * The name is trimmed and compared without regard to case, and the first match in extension
     * order wins. A blank name returns null without loading any extensions, and each call asks the
     * extensions for new instances.
     */
    public static AbstractTransport getTransport(final String name){
        final String s = StringUtils.trimToNull(name);
        if(s==null) return null;
        for(final ExportExtension extension : ExportExtension.load()){
            final AbstractTransport[] transports = extension.createTransports();
            if(ArrayUtils.isEmpty(transports)) continue;
            for(AbstractTransport t : transports){
                if(t.getName().equalsIgnoreCase(s)) return t;
            }
        }
        return null;
    }
    
    public static Map<String, AbstractTransport> getTransports(){
        // Keys are the exact names. When two transports share a name, the one from the later
        // extension replaces the earlier one.
        final Map<String, AbstractTransport> map = new HashMap<>();
        for(final ExportExtension extension : ExportExtension.load()){
            final AbstractTransport[] transports = extension.createTransports();
            if(ArrayUtils.isEmpty(transports)) continue;
            for(AbstractTransport t : transports){
                map.put(t.getName(), t);
            }
        }
        return map;
    }
 

    public final String getMessageCodeTranslation(final String messageCode){
        return(getMessageCodeTranslation(messageCode, null));
    }


    public String getMessageCodeTranslation(final String messageCode, 
        final Locale language){
        
        // Codes match enum names without regard to case. A null language uses the default
        // translation and an unknown code returns null. Unlike the one-argument variant, this
        // method is not final and can be overridden.
        for(final DefaultMessageCode c : DefaultMessageCode.values()){
            if(c.name().equalsIgnoreCase(messageCode))
                return(language!=null ? c.getTranslation(language) : c.getTranslation());
        }
        return null;
    }
}
