package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * RegionConfig loads the region files that contain the various host urls used by the application.
 * This has been split out from the actual config such that the appropriate host urls set can be
 * loaded/switched between.
 */
public class RegionConfig {

    private static final String TAG = RegionConfig.class.getSimpleName();
    /**
     * Read when the class is loaded, so the application must be initialized before RegionConfig is
     * first used.
     */
    private static final ConfigManager configManager = DataProviderApplication.getConfigManager();

    /**
     * Returns null when the asset cannot be opened or read. Callers treat null as "region not
     * found".
     */
    private static Properties readPropertiesFile( String iFileName )
    {
        Properties properties = null;
        InputStream inputStream = null;
        try {
            inputStream = DataProviderApplication.getContext().getAssets().open(iFileName);
            properties = new Properties();
            properties.load(inputStream);
        } catch (IOException ex) {
            LogManager.e(TAG, "Properties file \"" + iFileName + "\" not found.");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LogManager.e(TAG, e);
                }
            }
        }
        return properties ;
    }

    private static final String configNameExtension = ".properties";

    private static String getRegionsDir() {
        return configManager.getConfigFileDir() + "/regions";
    }

    /**
     * Get region settings by region file name (filename of region), if regionFileName == "DEFAULT_REGION", then used default configuration
     *
     * @param regionFileName   the region file name for specific region.
     *
     * @return RegionHosts parsed
     */
    public static RegionHosts getRegionByFileName( String regionFileName )
    {
        // DEFAULT is replaced by the configured default's file name, and the returned RegionHosts
        // carries that replaced name. A null argument throws here.
        if ( regionFileName.equals(DEFAULT) ) {
            regionFileName = DataProviderApplication.getConfigManager().getHostRegionDefault();
        }
        // Spaces become underscores and the name is lowercased, so "New Zealand" loads
        // regions/new_zealand.properties under the config dir.
        Properties properties = readPropertiesFile(getRegionsDir() + "/" +
                regionFileName.replace(' ', '_').toLowerCase() + configNameExtension) ;
        if (properties == null) {
            return null;
        }
        return new RegionHosts( regionFileName, properties ) ;
    }

    /**
     * Get the region setting by region name (display name).
     *
     * @param regionName the name of specific region.
     *
     * @return RegionHosts parsed from the specific region.
     */
    public static RegionHosts getRegionByDisplayName(String regionName) {
        // Every region file is read and parsed on each call. The first region whose display name
        // matches exactly is returned, and null if none does.
        for(String regionFile : getAllRegionFileNames() ) {
            RegionHosts regionHosts = getRegionByFileName( regionFile ) ;
            if (regionHosts != null && regionHosts.getDisplayName().equals(regionName)) {
                return regionHosts ;
            }
        }
        return null ;
    }

    public static final String DEFAULT = "DEFAULT_REGION" ;

    public static RegionHosts getDefaultRegion() {
        return getRegionByFileName(DEFAULT);
    }

    public static boolean regionExists( String regionName ) {
        RegionHosts region = getRegionByFileName( regionName );
        return region != null ;
    }


    private static final String REGIONS_PATH = "/regions";

    private static String[] getAllRegionFiles()
    {
        try {
            // Lists the regions asset directory and keeps only entries ending in ".properties".
            List<String> regionList = new ArrayList( Arrays.asList(DataProviderApplication.getInstance().getAssets().list(getRegionsDir())) );
            for (Iterator<String> iterator = regionList.iterator(); iterator.hasNext();) {
                String region = iterator.next();
                if ( ! region.endsWith(configNameExtension) ) {
                    iterator.remove();
                }
            }
            return regionList.toArray(new String[regionList.size()]);
        } catch (IOException e) {
            LogManager.e(TAG, "IOException attempting to retrieve region files in getClosestRegion");
        }
        return null;
    }

    private static String[] getAllRegionFileNames()
    {
        String[] regionList = getAllRegionFiles() ;

        // remove file extension
        for ( int i = 0; i < regionList.length; i++ )
        {
            // "au.properties" becomes "au", which getRegionByFileName turns back into the same
            // asset path.
            regionList[i] = regionList[i].replace(configNameExtension, "");
        }
        return regionList;
    }

    public static String[] getAllRegionDisplayNames() {
        String[] fileNames = getAllRegionFileNames();
        String[] names = new String[fileNames.length];
        for(int i = 0; i < fileNames.length; i ++) {
            names[i] = getRegionByFileName(fileNames[i]).getDisplayName();
        }
        return names ;
    }

    /**
     * Get all supported region settings
     *
     * @return all region settings
     */
    public static List<RegionHosts> getAllRegions() {
        List<RegionHosts> result = new LinkedList<>();
        for(String name : getAllRegionFileNames()) {
            // An entry is null when its file cannot be read.
            result.add(getRegionByFileName(name));
        }
        return result ;
    }

    public static RegionHosts getClosestRegion()
    {
        List<RegionHosts> allRegionList = getAllRegions();
        RegionHosts defRegion = getRegionByFileName(DEFAULT);
        // Without location permission, the default region is returned and the device location is
        // never consulted.
        if (!PermissionHelper.isAccessLocationPermissionGranted()) {
            return defRegion;
        }

        String currentCountryCode = LocationManager.getMyLocationCountryCode();
        // A country-code match, case-insensitive, takes priority over distance. The first match in
        // asset listing order wins.
        if (currentCountryCode != null) {
            // we can geofence to correct region, try to do so or default if no match
            for (RegionHosts region : allRegionList) {
                if (region.getCountryCode().equalsIgnoreCase(currentCountryCode)) {
                    return region;
                }
            }
        } else {
            // we cannot geofence to correct region, just return closest region
            RegionHosts closestRegion = allRegionList.get(0);
            // Distance is seeded from the first region, so the loop starts at index 1.
            double minDistance = LocationManager.calculateDistance(closestRegion.getLatLng());
            double currentDistance = 0.0;
            for (int i = 1; i < allRegionList.size(); i++) {
                currentDistance = LocationManager.calculateDistance(allRegionList.get(i).getLatLng());
                // Non-positive distances are treated as unknown and never selected.
                if (currentDistance > 0.0 && currentDistance < minDistance) {
                    closestRegion = allRegionList.get(i);
                    minDistance = currentDistance;
                }
            }
            // minDistance holds the closest region's distance. With a single region the loop
            // never runs, and the default is returned.
            if (allRegionList.size() > 1 && minDistance > 0.0) {
                return closestRegion;
            }
        }
        // if neither of the two nor above methods return valid results, return default
        return defRegion;
    }

    public static boolean isSupportMultipleRegions() {
        // True only when more than one region file is listed.
        return getAllRegions().size() > 1;
    }
}
