/*
 * Ready-state snapshot of the program guide: categories, super categories, regions, channels
 * grouped by bucket name and by region, the current selection, and EPG data, together with queries
 * that derive what the screens show. Most queries find a super category by name, taken from a
 * region's own super category list when that list is non-empty, then gather channels from
 * channelsByBucket through the bucket names of its sub categories. Selection lookups start from
 * selectedChannelId, find the bucket that holds it, then map that bucket to a super category. copy
 * builds a new snapshot that changes only the selection and EPG fields.
 */
package app.epg.ui;

import com.lanvetec.tv.data.models.TvFeaturedBrand;
import com.lanvetec.tv.data.models.TvRegion;
import com.lanvetec.tv.data.models.TvSubCategory;
import com.lanvetec.tv.data.models.TvSuperCategory;

import collections.CollectionsKt;
import collections.CollectionsSizeKt;
import collections.EmptyList;
import collections.MutableCollectionsKt;
import core.Pair;
import hashing.HashCodeHelper;
import intrinsics.Checks;
import app.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReadyState implements TvUiState {
    /**
     * categoriesFor returns this list as is when no region applies; otherwise it returns a list of
     * Pair(name, count) built from a region.
     */
    public final List categories;
    public final List superCategories;
    /**
     * categoryChannels looks up keys here that are sub category bucket names, a super category
     * name, or that start with a super category name followed by the dash separator.
     */
    public final Map channelsByBucket;
    public final String selectedCategory;
    public final String selectedSubCategory;
    /**
     * Null when nothing is selected; each selection query below then returns null or false.
     */
    public final Integer selectedChannelId;
    public final List selectedEpg;
    public final Map gridEpg;
    public final List regions;
    /**
     * Region code to a map from super category name to that region's channels, read by
     * regionChannels.
     */
    public final Map channelsByRegionBucket;

    public ReadyState(List categories, List superCategories, Map channelsByBucket, String selectedCategory, String selectedSubCategory, Integer selectedChannelId, List selectedEpg, Map gridEpg, List regions, Map channelsByRegionBucket) {
        Checks.checkNotNullParameter(superCategories, "superCategories");
        Checks.checkNotNullParameter(regions, "regions");
        this.categories = categories;
        this.superCategories = superCategories;
        this.channelsByBucket = channelsByBucket;
        this.selectedCategory = selectedCategory;
        this.selectedSubCategory = selectedSubCategory;
        this.selectedChannelId = selectedChannelId;
        this.selectedEpg = selectedEpg;
        this.gridEpg = gridEpg;
        this.regions = regions;
        this.channelsByRegionBucket = channelsByRegionBucket;
    }

    // Each set bit of mask keeps the corresponding value of readyState instead of the argument.
    public static ReadyState copy(ReadyState readyState, String selectedCategory, String selectedSubCategory, Integer selectedChannelId, List selectedEpg, LinkedHashMap gridEpg, int mask) {
        // Lists and maps not tied to the selection always come from readyState, and mask values 1,
        // 2 and 4 have no effect. Example: mask 72 (8 + 64) keeps readyState's selectedCategory
        // and selectedEpg and takes the other three selection values from the arguments.
        List categories = readyState.categories;
        Map channelsByBucket = readyState.channelsByBucket;
        String category = (mask & 8) != 0 ? readyState.selectedCategory : selectedCategory;
        String subCategory = (mask & 16) != 0 ? readyState.selectedSubCategory : selectedSubCategory;
        Integer channelId = (mask & 32) != 0 ? readyState.selectedChannelId : selectedChannelId;
        List epg = (mask & 64) != 0 ? readyState.selectedEpg : selectedEpg;
        Map grid = (mask & 128) != 0 ? readyState.gridEpg : gridEpg;
        Map channelsByRegionBucket = readyState.channelsByRegionBucket;
        List superCategories = readyState.superCategories;
        // A null category, EPG list or grid map that the mask lets through fails here, before the
        // new state is built.
        Checks.checkNotNullParameter(superCategories, "superCategories");
        Checks.checkNotNullParameter(category, "selectedCategory");
        Checks.checkNotNullParameter(epg, "selectedEpg");
        Checks.checkNotNullParameter(grid, "gridEpg");
        List regions = readyState.regions;
        Checks.checkNotNullParameter(regions, "regions");
        return new ReadyState(categories, superCategories, channelsByBucket, category, subCategory, channelId, epg, grid, regions, channelsByRegionBucket);
    }

    /**
     * An empty region code, a code that matches no region, or a region with no super categories
     * returns categories unchanged. Otherwise the first region with that code supplies one
     * Pair(name, count) per super category, in the region's own order.
     */
    public final List categoriesFor(String regionCode) {
        Checks.checkNotNullParameter(regionCode, "regionCode");
        List result = this.categories;
        if (regionCode.length() == 0) {
            return result;
        }
        TvRegion region;
        Iterator it = this.regions.iterator();
        while (true) {
            if (!it.hasNext()) {
                region = null;
                break;
            }
            TvRegion next = (TvRegion) it.next();
            if (Checks.areEqual(next.getCode(), regionCode)) {
                region = next;
                break;
            }
        }
        List<TvSuperCategory> list = region != null ? region.getSuperCategories() : null;
        if (list != null && !list.isEmpty()) {
            result = new ArrayList(CollectionsSizeKt.collectionSizeOrDefault(list, 10));
            for (TvSuperCategory tvSuperCategory : list) {
                result.add(new Pair(tvSuperCategory.getName(), tvSuperCategory.getCount()));
            }
        }
        return result;
    }

    // Id of the channel that lies offset places from the selected one within its bucket, wrapping around.
    public final Integer channelIdAtOffset(int offset) {
        // Returns null when nothing is selected, when the selected id is in no bucket, or when
        // that bucket's list is empty.
        String bucket = selectedChannelBucket();
        if (bucket == null) {
            return null;
        }
        List list = (List) this.channelsByBucket.get(bucket);
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        Iterator it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            int id = ((LiveChannel) it.next()).id;
            Integer channelId = this.selectedChannelId;
            if (channelId != null && id == channelId.intValue()) {
                break;
            }
            index++;
        }
        // If the selected id is not in the list, the first channel is the answer regardless of
        // offset.
        if (index < 0) {
            return ((LiveChannel) CollectionsKt.first(list)).id;
        }
        // Java's remainder keeps the sign of the dividend, so adding the size once and taking the
        // remainder again brings the index into range. With 5 channels, index 1 and offset -3 give
        // -2, then (5 - 2) % 5 = 3; index 4 and offset 2 give 6 % 5 = 1, then (5 + 1) % 5 = 1.
        int wrapped = (index + offset) % list.size();
        return ((LiveChannel) list.get((list.size() + wrapped) % list.size())).id;
    }

    /**
     * The source is the matching region's super categories when the code is non-empty and that
     * list is non-empty, else superCategories. Returns the featured brands of the first super
     * category named supercatName, or an empty list when none matches or its brands are null.
     */
    public final List featuredBrands(String regionCode, String supercatName) {
        Checks.checkNotNullParameter(supercatName, "supercatName");
        List result = EmptyList.INSTANCE;
        Iterable source = this.superCategories;
        if (regionCode.length() != 0) {
            TvRegion region;
            Iterator it = this.regions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    region = null;
                    break;
                }
                TvRegion next = (TvRegion) it.next();
                if (Checks.areEqual(next.getCode(), regionCode)) {
                    region = next;
                    break;
                }
            }
            // A missing region, or one with null super categories, falls back to the empty list,
            // which fails the isEmpty test and leaves superCategories as the source.
            List regionCategories = region != null ? region.getSuperCategories() : null;
            if (regionCategories == null) {
                regionCategories = result;
            }
            if (!regionCategories.isEmpty()) {
                source = regionCategories;
            }
        }
        TvSuperCategory tvSuperCategory = null;
        for (Object item : source) {
            if (Checks.areEqual(((TvSuperCategory) item).getName(), supercatName)) {
                tvSuperCategory = (TvSuperCategory) item;
                break;
            }
        }
        if (tvSuperCategory != null) {
            List<TvFeaturedBrand> featuredBrands = tvSuperCategory.getFeaturedBrands();
            if (featuredBrands != null) {
                result = featuredBrands;
            }
        }
        return result;
    }

    public final Map getGridEpg() {
        return this.gridEpg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        // All ten fields take part, the same set that hashCode folds in, so equal states share a
        // hash.
        if (!Checks.areEqual(this.categories, readyState.categories) || !Checks.areEqual(this.superCategories, readyState.superCategories) || !Checks.areEqual(this.channelsByBucket, readyState.channelsByBucket) || !Checks.areEqual(this.selectedCategory, readyState.selectedCategory) || !Checks.areEqual(this.selectedSubCategory, readyState.selectedSubCategory) || !Checks.areEqual(this.selectedChannelId, readyState.selectedChannelId) || !Checks.areEqual(this.selectedEpg, readyState.selectedEpg) || !Checks.areEqual(this.gridEpg, readyState.gridEpg) || !Checks.areEqual(this.regions, readyState.regions) || !Checks.areEqual(this.channelsByRegionBucket, readyState.channelsByRegionBucket)) {
            return false;
        }
        return true;
    }

    /**
     * Scans buckets in the map's iteration order and returns the first key whose list contains the
     * selected id, so a channel listed in several buckets resolves to the earliest one. Returns
     * null if nothing is selected or the id is not found.
     */
    public final String selectedChannelBucket() {
        Integer num = this.selectedChannelId;
        if (num != null) {
            int channelId = num.intValue();
            for (Object item : this.channelsByBucket.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                if (value != null && !value.isEmpty()) {
                    Iterator it = value.iterator();
                    while (it.hasNext()) {
                        if (((LiveChannel) it.next()).id == channelId) {
                            return key;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final String selectedChannelSuperCategory() {
        String bucket = selectedChannelBucket();
        if (bucket != null) {
            Object found;
            Iterator it = this.superCategories.iterator();
            // A super category matches by one of its sub category buckets or by its own name.
            search:
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                TvSuperCategory tvSuperCategory = (TvSuperCategory) found;
                List<TvSubCategory> subCategories = tvSuperCategory.getSubCategories();
                if (subCategories != null && !subCategories.isEmpty()) {
                    Iterator<TvSubCategory> it2 = subCategories.iterator();
                    while (it2.hasNext()) {
                        if (Checks.areEqual(it2.next().getBucket(), bucket)) {
                            // Leaving both loops keeps found pointing at the current super
                            // category. A bucket match is checked before the name, and the first
                            // matching super category in list order wins; running out of super
                            // categories leaves found null.
                            break search;
                        }
                    }
                }
                if (Checks.areEqual(tvSuperCategory.getName(), bucket)) {
                    break;
                }
            }
            TvSuperCategory match = (TvSuperCategory) found;
            return match != null ? match.getName() : null;
        }
        return null;
    }

    public final String getSelectedCategory() {
        return this.selectedCategory;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field; a null
        // selectedSubCategory or selectedChannelId adds 0.
        int categoriesHash = HashCodeHelper.hashList(this.categories.hashCode() * 31, 31, this.superCategories);
        int categoryHash = HashCodeHelper.hashString((this.channelsByBucket.hashCode() + categoriesHash) * 31, 31, this.selectedCategory);
        String str = this.selectedSubCategory;
        int subCategoryHash = (categoryHash + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.selectedChannelId;
        int epgHash = HashCodeHelper.hashList((subCategoryHash + (num != null ? num.hashCode() : 0)) * 31, 31, this.selectedEpg);
        int regionsHash = HashCodeHelper.hashList((this.gridEpg.hashCode() + epgHash) * 31, 31, this.regions);
        return this.channelsByRegionBucket.hashCode() + regionsHash;
    }

    public final Integer getSelectedChannelId() {
        return this.selectedChannelId;
    }

    public final boolean isSelectedChannelElsewhere() {
        // True only when the selected channel maps to a super category whose name differs from
        // selectedCategory; with no selection or no match it is false.
        return selectedChannelSuperCategory() != null && !Checks.areEqual(selectedChannelSuperCategory(), this.selectedCategory);
    }

    /**
     * Uses the same source choice and name match as featuredBrands, then maps each sub category to
     * SubCategory(name, count). An unknown super category or a null sub category list gives the
     * empty list.
     */
    public final List subCategoriesFor(String regionCode, String supercatName) {
        Checks.checkNotNullParameter(regionCode, "regionCode");
        Checks.checkNotNullParameter(supercatName, "supercatName");
        List result = EmptyList.INSTANCE;
        Iterable source = this.superCategories;
        if (regionCode.length() != 0) {
            TvRegion region;
            Iterator it = this.regions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    region = null;
                    break;
                }
                TvRegion next = (TvRegion) it.next();
                if (Checks.areEqual(next.getCode(), regionCode)) {
                    region = next;
                    break;
                }
            }
            Collection regionCategories = region != null ? region.getSuperCategories() : null;
            if (regionCategories == null) {
                regionCategories = result;
            }
            if (!regionCategories.isEmpty()) {
                source = regionCategories;
            }
        }
        TvSuperCategory tvSuperCategory = null;
        for (Object item : source) {
            if (Checks.areEqual(((TvSuperCategory) item).getName(), supercatName)) {
                tvSuperCategory = (TvSuperCategory) item;
                break;
            }
        }
        if (tvSuperCategory != null) {
            Iterable subCategories = tvSuperCategory.getSubCategories();
            if (subCategories != null) {
                result = new ArrayList(CollectionsSizeKt.collectionSizeOrDefault(subCategories, 10));
                for (TvSubCategory tvSubCategory : (Iterable<TvSubCategory>) subCategories) {
                    result.add(new SubCategory(tvSubCategory.getName(), tvSubCategory.getCount()));
                }
            }
        }
        return result;
    }

    public final List regionChannels(String regionCode, String supercatName, String subCategory) {
        Checks.checkNotNullParameter(regionCode, "regionCode");
        Checks.checkNotNullParameter(supercatName, "supercatName");
        // Region data is used only for a non-empty code whose map exists and is non-empty. Any
        // other case, a super category missing from that map, or a sub category filter that
        // matches no channel falls back to categoryChannels with the same arguments.
        if (regionCode.length() != 0) {
            Map map = (Map) this.channelsByRegionBucket.get(regionCode);
            if (!(map == null || map.isEmpty())) {
                Map regionMap = (Map) this.channelsByRegionBucket.get(regionCode);
                if (regionMap == null) {
                    return categoryChannels(supercatName, subCategory);
                }
                List list = (List) regionMap.get(supercatName);
                if (list == null) {
                    return categoryChannels(supercatName, subCategory);
                }
                // Without a sub category the region's whole list is returned; with one, only
                // channels whose regionSub equals it are kept.
                if (subCategory == null) {
                    return list;
                }
                ArrayList filtered = new ArrayList();
                for (Object obj : list) {
                    if (Checks.areEqual(((LiveChannel) obj).regionSub, subCategory)) {
                        filtered.add(obj);
                    }
                }
                return filtered.isEmpty() ? categoryChannels(supercatName, subCategory) : filtered;
            }
        }
        return categoryChannels(supercatName, subCategory);
    }

    /**
     * Gathers the super category's channels first, then narrows them by sub category if one is
     * given. Example: super category News with sub categories Local (bucket b1) and World (no
     * bucket) takes only bucket b1's channels. Asking for World then filters those by their sub
     * field, while asking for Local returns b1's list directly.
     */
    public final List categoryChannels(String superCategory, String subCategory) {
        Object next;
        Iterator it = this.superCategories.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Checks.areEqual(((TvSuperCategory) next).getName(), superCategory)) {
                break;
            }
        }
        TvSuperCategory tvSuperCategory = (TvSuperCategory) next;
        Iterable subCategories = tvSuperCategory != null ? tvSuperCategory.getSubCategories() : null;
        List result = EmptyList.INSTANCE;
        // A super category that is not found, or that has null sub categories, is treated as
        // having none, which sends the lookup to the name-based branch below.
        if (subCategories == null) {
            subCategories = result;
        }
        ArrayList buckets = new ArrayList();
        for (TvSubCategory tvSubCategory : (Iterable<TvSubCategory>) subCategories) {
            String bucket = tvSubCategory.getBucket();
            if (bucket != null) {
                buckets.add(bucket);
            }
        }
        ArrayList channels;
        // Bucket lists are joined in sub category order; a bucket absent from the map adds
        // nothing.
        if (!buckets.isEmpty()) {
            channels = new ArrayList();
            for (String bucketName : (ArrayList<String>) buckets) {
                List list = (List) this.channelsByBucket.get(bucketName);
                if (list == null) {
                    list = result;
                }
                MutableCollectionsKt.addAll(channels, list);
            }
        } else {
            List list = (List) this.channelsByBucket.get(superCategory);
            if (list == null) {
                list = result;
            }
            // Buckets named "<super category> — <sub category>" belong to this super category too.
            String prefix = HashCodeHelper.concat(superCategory, " — ");
            ArrayList matchingEntries = new ArrayList();
            for (Object item : this.channelsByBucket.entrySet()) {
                if (StringsKt.startsWith((String) ((Map.Entry) item).getKey(), prefix, false)) {
                    matchingEntries.add(item);
                }
            }
            ArrayList merged = new ArrayList();
            for (Map.Entry entry : (ArrayList<Map.Entry>) matchingEntries) {
                MutableCollectionsKt.addAll(merged, (List) entry.getValue());
            }
            // The list stored under the super category's own name comes first, then the prefixed
            // buckets in map iteration order.
            channels = CollectionsKt.plus(list, merged);
        }
        if (subCategory == null) {
            return channels;
        }
        Object found;
        Iterator it2 = subCategories.iterator();
        while (true) {
            if (!it2.hasNext()) {
                found = null;
                break;
            }
            found = it2.next();
            if (Checks.areEqual(((TvSubCategory) found).getName(), subCategory)) {
                break;
            }
        }
        TvSubCategory matchingSub = (TvSubCategory) found;
        String bucket = matchingSub != null ? matchingSub.getBucket() : null;
        // A sub category with a bucket is answered straight from that bucket, or empty if the
        // bucket is absent. A sub category without a bucket, or a name that matches none, filters
        // the gathered channels by their sub field instead.
        if (bucket != null) {
            List list = (List) this.channelsByBucket.get(bucket);
            if (list != null) {
                result = list;
            }
        } else {
            ArrayList filtered = new ArrayList();
            result = filtered;
            for (Object obj : channels) {
                if (Checks.areEqual(((LiveChannel) obj).sub, subCategory)) {
                    filtered.add(obj);
                }
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Lists all ten fields in declaration order, prefixed with Ready rather than the class
        // name.
        return "Ready(categories=" + this.categories + ", superCategories=" + this.superCategories + ", channelsByBucket=" + this.channelsByBucket + ", selectedCategory=" + this.selectedCategory + ", selectedSubCategory=" + this.selectedSubCategory + ", selectedChannelId=" + this.selectedChannelId + ", selectedEpg=" + this.selectedEpg + ", gridEpg=" + this.gridEpg + ", regions=" + this.regions + ", channelsByRegionBucket=" + this.channelsByRegionBucket + ")";
    }
}
