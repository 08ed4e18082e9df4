package com.lb.cache.catalogueBook;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.hazelcast.core.IQueue;
import com.lb.data.cataloguebook.CatalogueBook;
import com.lb.service.Client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogueBookAPI {
    private HazelcastInstance client = Client.get("cataloguebook");

    /**
     * This method returns the CatalogueBook for given catalogueBook assetId
     */
    public CatalogueBook getCatalogues(Long id) {
        IMap<Long, CatalogueBook> iMap;
        iMap = client.getMap("cms-book-thumbnail");
        return iMap.get(id);
    }

    /**
     * This method returns Id and CatalogueBook for given set of catalogueBook assetIds
     */
    public Map<Long, CatalogueBook> getCatalogues(Set<Long> ids) {
        IMap<Long, CatalogueBook> iMap;
        iMap = client.getMap("cms-book-thumbnail");
        return iMap.getAll(ids);
    }

    /**
     * This method returns the Book DisplayName for the given CatView-Book AssetId.
     */
    public String getBookDisplayName(long assetId) {
        IMap<Long,Object> iMap = client.getMap("cms-book-displayname");
        // String.valueOf turns a missing entry into the text "null", so callers never get a null
        // reference here.
        return String.valueOf(iMap.get(assetId));
    }

    /**
     * This method returns the Category DisplayName for the given CatView-Category AssetId.
     */
    public String getCategoryDisplayName(long assetId) {
        IMap<Long,Object> iMap = client.getMap("cms-book-catviewcategorydisplayname");
        // As with the book name, an absent category yields the text "null" rather than null.
        return String.valueOf(iMap.get(assetId));
    }

    /**
     * This method returns the Categories associated with the given CatView-Book.
     */
    public List<Long> getCategories(long assetId) {
        IMap<Long,List<String>> iMap = client.getMap("cms-book-catviewcategoryassoc");
        List<Long> retVal = new ArrayList<Long>();
        List<String> list = iMap.get(assetId);
        // Each stored string must parse as a long, or Long.valueOf throws NumberFormatException.
        if(list != null) {
            for (String o : list) {
                retVal.add(Long.valueOf(o));
            }
        }
        return retVal;
    }

    /**
     * This method returns the SubCategories associated with the given CatView-Category.
     */
    public List<Long> getSubCategories(long assetId) {
        IMap<Long,List<String>> iMap = client.getMap("cms-book-catviewcategorycatviewcategoryassoc");
        List<Long> retVal = new ArrayList<Long>();
        List<String> list = iMap.get(assetId);
        if(list != null) {
            for (String o : list) {
                retVal.add(Long.valueOf(o));
            }
        }
        return retVal;
    }

    /**
     * This method returns the CatView-Pages associated with the given CatView-Category.
     */
    public List<Long> getLinks(long assetId) {
        IMap<Long,List<String>> iMap = client.getMap("cms-book-catviewcategorycatviewpageassoc");
        List<Long> retVal = new ArrayList<Long>();
        List<String> list = iMap.get(assetId);

        // An asset with no stored pages gives an empty list instead of failing.
        if(list != null) {
            for (String o : list) {
                retVal.add(Long.valueOf(o));
            }
        }
        return retVal;
    }
    /**
     * This method returns the PageSequence of the given CatView-Page.
     */
    public String getPageSequence(long assetId) {
        IMap<Long,Object> iMap = client.getMap("cms-book-catviewpagepagesequence");
        // An absent page yields the text "null". Any stored value, not just a String, is rendered
        // through its toString.
        return String.valueOf(iMap.get(assetId));
    }

    /**
     * This method returns the ImageName associated with the given CatView-Page.
     */
    public String getCatViewImageName(long assetId) {
        IMap<Long,String> iMap = client.getMap("cms-book-catviewpageimagename");
        // Unlike the display-name lookups, an absent page returns null here.
        return iMap.get(assetId);
    }
    /**
     * This method returns the PageSubType associated with the given CatView-Page.
     */
    public String getCatViewSubType(long assetId) {
        IMap<Long,String> iMap = client.getMap("cms-book-catviewpagepagesubtype");
        return iMap.get(assetId);
    }
    /**
     * This method returns the SpreadMap entries associated with the given CatView-Pages.
     */
    public List<String> getSpreadMap(Set<Long> assetIds) {
        List<String> retVal = new ArrayList<String>();
        IMap<Long,List<String>> iMap = client.getMap("cms-book-catviewpagespreadmap");
        // Assets with no entry are left out of the result. Entries from all found pages are joined
        // in the order the returned map yields them, not the order of the set.
        Map<Long,List<String>> spreadMaps = iMap.getAll(assetIds);
        for(List<String> list: spreadMaps.values()) {
            for (String item : list) {
                retVal.add(item);
            }
        }
        return retVal;
    }
    public boolean putInQueue(String key){
        IQueue<String> queue = client.getQueue("publish-queue-cataloguebook");
        // Under the Queue contract, add returns true or throws when it cannot insert; it does not
        // return false.
        return queue.add(key);
    }
    public Set<Map.Entry<String,String>> getPublishStatus(){
        IMap<String,String> iMap = client.getMap("publish-status-cataloguebook");
        return iMap.entrySet();
    }
}
