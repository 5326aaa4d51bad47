/*
 * Indexes incident categories by level and then by parent id, and answers which categories a given
 * reason level offers. loadReasonsData rebuilds the whole index from a flat list, replacing what
 * was there. The index is transient, and readObject recreates it empty, so a deserialized instance
 * reports isEmpty until it is loaded again.
 */
package com.norvirel.crewMobile.incidents;

import android.util.SparseArray;

import com.norvirel.crewMobile.dataModel.IncidentCategory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IncidentCategories implements Serializable {

    private transient SparseArray<SparseArray<List<IncidentCategory>>> itemsByLevelByParent = new SparseArray<>();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        itemsByLevelByParent = new SparseArray<>();
    }

    /**
     * Returns a fresh empty list when the reason's level or the parent id is unknown.
     */
    public List<IncidentCategory> getCategoriesForReasonForParent(Reason reason, int parentId) {
        List<IncidentCategory> result = new ArrayList<>();
        SparseArray<List<IncidentCategory>> parents2cats = itemsByLevelByParent.get(reason.getBackendLevel());
        if(parents2cats == null) return new ArrayList<>();

        // REASON_1 merges the lists of every parent at that level. The other listed reasons return
        // the stored list for parentId itself, so changing it changes the index.
        switch(reason) {
            case REASON_1:
                //all items for this level
                for(int i=0; i<parents2cats.size(); i++) {
                    result.addAll(parents2cats.valueAt(i));
                }
                break;
            case REASON_2:
            case REASON_3:
            case REASON_4:
                //check anyParent id
                result = parents2cats.get(parentId);
                break;
        }
        if(result == null) return new ArrayList<>();
        return result;
    }

    public boolean isEmpty() {
        return itemsByLevelByParent.size() == 0;
    }

    /**
     * For example, items (level 1, parent 0, a), (level 2, parent 5, b) and (level 2, parent 5, c)
     * give {1: {0: [a]}, 2: {5: [b, c]}}, keeping input order.
     */
    public void loadReasonsData(List<IncidentCategory> items) {
        itemsByLevelByParent = new SparseArray<>();
        for(IncidentCategory item : items) {
            int level = item.getLevel();
            if(itemsByLevelByParent.get(level) == null) {
                itemsByLevelByParent.append(level, new SparseArray<>());
            }
            int parentId = item.getParentId();
            if(itemsByLevelByParent.get(level).get(parentId) == null) {
                itemsByLevelByParent.get(level).put(parentId, new ArrayList<>());
            }
            itemsByLevelByParent.get(level).get(parentId).add(item);
        }
    }

}
