package random.girl.video.call;

/**
 * One profile of the search results: picture and flag drawable ids, name and age.
 */
public class ScanGirlModel {
    int imageId;
    int countryFlagId;
    String girlName;
    String age;

    public ScanGirlModel(int imageId, int countryFlagId, String girlName, String age) {
        this.imageId = imageId;
        this.countryFlagId = countryFlagId;
        this.girlName = girlName;
        this.age = age;
    }

    public int getImageId() {
        return imageId;
    }

    public int getCountryFlagId() {
        return countryFlagId;
    }

    public String getGirlName() {
        return girlName;
    }

    public String getAge() {
        return age;
    }
}
