/*
 * Holds the word pools the game draws its secret word from, as six mutable lists, one per subject,
 * each filled at construction by copying a fixed array into an ArrayList. GameSettingData.makeGame
 * creates a new instance for each game and picks the list that matches its subject string through
 * a getter. It then shuffles that list in place and takes the title at a random index. Because
 * each getter returns the stored list itself, that shuffle reorders this instance's list, and a
 * new instance starts again from the written order.
 */
package com.qualalin.liereng.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 라이에어라이 게임 아이템 저장용 클래스
 */
public class GameItemData {
    private static final String TAG = "GameItemData";
    /**
     * Pool for the "Occupation" subject. Copying Arrays.asList into an ArrayList gives a list that
     * can also grow or shrink if a caller adds or removes entries. "Singer" is written twice, so
     * with makeGame's uniform index draw it is twice as likely to be chosen as any entry listed
     * once.
     */
    private List<String> jobList = new ArrayList<>(Arrays.asList(
            "Teacher"
            ,"Variators"
            ,"Doctor"
            ,"inspection"
            ,"Police"
            ,"Nurse"
            ,"Singer"
            ,"Airplane crew"
            ,"Vocational soldier"
            ,"Officials"
            ,"Counselor"
            ,"Accountor"
            ,"Baker"
            ,"Social worker"
            ,"Soccer player"
            ,"Baseball player"
            ,"Golf player"
            ,"Writer"

            ,"diplomat"
            ,"Hotel manager"
            ,"Fashion designer"
            ,"Lawyer"
            ,"Airplane pilot"
            ,"Animal Handlers"
            ,"Game Planner"
            ,"Advertisement Planner"
            ,"Architecture"
            ,"Reporter"
            ,"The Veterinary Doctor"
            ,"Interior designer"
            ,"Fund Manager"
            ,"Lilustrator"

            ,"Wizard"
            ,"Barista"
            ,"The tax accountant"
            ,"The Pharmacist"
            ,"Announcer"
            ,"Makeup artist"
            ,"Gagman"
            ,"Gagwoman"
            ,"Actor"
            ,"Physiotherapist"
            ,"Pro-gamer"
            ,"Judge"
            ,"Food stylist"
            ,"Music therapist"
            ,"Art therapist"
            ,"Entertainer Manager"
            ,"Novelist"
            ,"guard"
            ,"Fireman"

            ,"Sung Wu"
            ,"Council member"
            ,"The Prisoner"
            ,"The perfumer"
            ,"Composer"
            ,"The lyricist"
            ,"Florist"
            ,"Pirate"
            ,"Assistant Driver"
            ,"Dear Monk"
            ,"Fight Fighter"
            ,"Secretary"

            ,"Model"
            ,"Wedding Planner"
            ,"Movie director"
            ,"Photographer"
            ,"Emergency rescue investigation"
            ,"Translator"
            ,"Casino Diller"

            ,"Nail Artist"
            ,"Professor"
            ,"The Painter"
            ,"Sommelier"
            ,"skin manager"
            ,"Hagwon Instructor"
            ,"Pets Beauty"
            ,"Jewel Designer"
            ,"Bartender"
            ,"shopping host"
            ,"Captain"
            ,"Caddy"

            ,"Housekeeper"
            ,"Dance song"
            ,"Backdancer"
            ,"Magician"
            ,"The caregiver"
            ,"Automobile Maintenance Agency"
            ,"Couple Manager"

            ,"Stuntman"
            ,"Real estate agent"
            ,"The junk dealer"
            ,"Fighter Pilot"
            ,"Climate Caster"
            ,"VJ"
            ,"Baby sitter"
            ,"YouTuber"
            ,"Movie actor"
            ,"Singer"
            ,"Camera Director"
            ,"PD"
            ,"Entertainment Writer"
    ));
    /**
     * Pool for the "Food" subject, with 25 entries. For this list makeGame's Random.nextInt(25)
     * yields an index from 0 to 24, so each entry has a 1 in 25 chance of becoming the title.
     */
    private List<String> foodList = new ArrayList<>(Arrays.asList(
            "Strawberry"
            ,"Apple"
            ,"Grape"
            ,"Pasta"
            ,"Chicken"
            ,"Banana"
            ,"Chocolate"
            ,"Jjajangmyeon"
            ,"Bae"
            ,"Pillow"
            ,"Mango"
            ,"Coffee"
            ,"Donut"
            ,"Kwaja"
            ,"Ice cream"
            ,"Smoothie"
            ,"Hotdog"
            ,"Candy"
            ,"Milk"
            ,"Sushi"
            ,"Bread"
            ,"Curry rice"
            ,"Steak"
            ,"Hand-made Burger"
            ,"Popcorn"
    ));
    /**
     * Pool for the "Place" subject. Repeated strings weight the draw: "Cafe" appears three times,
     * and "Movie theater" and "Middle school" twice each. In a list of n entries "Cafe" is
     * therefore picked with chance 3/n rather than 1/n.
     */
    private List<String> placeList = new ArrayList<>(Arrays.asList(
            "Subway Station"
            ,"Country"
            ,"San"
            ,"Garden"
            ,"Hotel"
            ,"Fire Power Plant"
            ,"Convenience store"
            ,"Heaven"

            ,"Cafe"
            ,"hell"
            ,"Goa Garden"
            ,"Bowling field"
            ,"Middle school"
            ,"Movie theater"
            ,"Church"
            ,"Jjimjilbang"
            ,"Right Post Office"
            ,"Toilet"
            ,"Constitutional Tribunal"

            ,"Piramide"
            ,"Basketball Field"
            ,"Fuel Station"
            ,"Epel Tower"
            ,"Rebre Museum"
            ,"Library"
            ,"Water Park"
            ,"Noldongsan"

            ,"Cafe"
            ,"Playground"
            ,"Swimming pool"
            ,"Police station"
            ,"Fire Department"
            ,"The funeral parlor"
            ,"Soccer Stadium"
            ,"Baseball Stadium"
            ,"football stadium"
            ,"The Pharmacy"
            ,"Hospital"
            ,"Movie theater"
            ,"Sea"

            ,"Elementary school"
            ,"Middle school"
            ,"High School"
            ,"University"
            ,"School of Graduate School"
            ,"Kindergarden"
            ,"Test Site"
            ,"Drinkhouse"

            ,"Department store"
            ,"Mart"
            ,"Supermarket"
            ,"highway"
            ,"National Road"
            ,"Lasvegas"
            ,"Concert hall"

            ,"Space Station"
            ,"Delicious restaurant"
            ,"Broadcasting Station"
            ,"Chinese House"
            ,"Banggujang"
            ,"Cafe"

            ,"Shooting range"
            ,"Urban Bus Terminal"
            ,"Port"
    ));
    /**
     * Pool for the "Weapon" subject, also 25 entries. The shown game code only reads and shuffles
     * this list, so its length stays at 25 unless a setter or caller changes it.
     */
    private List<String> weaponList = new ArrayList<>(Arrays.asList(
            "Umbrella"
            ,"Pesticides"
            ,"Painter"
            ,"Baseball bat"
            ,"The Fluids"
            ,"Hammer"
            ,"Boxing Glove"
            ,"Fist."
            ,"Nuclear"
            ,"Power Gun"
            ,"Electrical Shocker"
            ,"Catch"
            ,"Nail"
            ,"Pickhoes"
            ,"Landmine"
            ,"Bricks"
            ,"Smoke grenade."
            ,"Boomerang"
            ,"High Hill"
            ,"missile"
            ,"Jukchang"
            ,"Small guns"
            ,"Angle"
            ,"Frozen meat."
            ,"The Ax"
    ));
    /**
     * Pool for the "Vehicle" subject. "A camel" also appears in the animal list, but makeGame
     * reads only the one list that matches its subject, so repeats across lists have no effect on
     * a draw.
     */
    private List<String> vehicleList = new ArrayList<>(Arrays.asList(
            "Segway"
            ,"Car"
            ,"Submarine"
            ,"Bicycle"
            ,"Autobai"
            ,"Taxi"
            ,"Water taxi"
            ,"Bus"
            ,"Airplane"
            ,"Helicopter"
            ,"Boat"
            ,"Yacht"
            ,"Train"
            ,"Truck"
            ,"Cruise"
            ,"Gondola"
            ,"Subway"
            ,"Hurries"
            ,"Kickboard"
            ,"Rollerskate"
            ,"Skateboard"
            ,"Tank"
            ,"Lifeboat"
            ,"Ski"
            ,"Limusine"
            ,"Fire Truck"
            ,"Tube"
            ,"Private jet"
            ,"Waggy"
            ,"ATV"
            ,"Triple Bicycle"
            ,"Bulldozer"
            ,"Pokraine"
            ,"Cable Car"
            ,"Donkey"
            ,"A camel"
            ,"Gama"
            ,"Sled"
            ,"Passenger aircraft"
            ,"The Space Shuttle"

            ,"Swing"
            ,"Viking"
            ,"Wheelchairs"
            ,"Artificial Satellite"
            ,"Hot Air Balloon"
            ,"Racing car"
            ,"Roller Coaster"
            ,"falling mountain"
            ,"Elevator"
            ,"Slides"
            ,"Seesaw"
            ,"Merry-Go-Round"
            ,"Pirate Ship"
            ,"Golf Cart"
    ));
    /**
     * Pool for the "Animals/Plants" subject, so plant names sit alongside the animals. "Frog" is
     * listed twice, which doubles its weight in the uniform draw.
     */
    private List<String> animalList = new ArrayList<>(Arrays.asList(
            "Pig"
            ,"Chlorine"
            ,"Rhinoceros"
            ,"Giraffe"
            ,"The Elephant"
            ,"Hedgehog"
            ,"Dumplings"
            ,"Polar Bear"
            ,"Tiger"
            ,"Lion"
            ,"Jaguar"
            ,"Hyena"
            ,"The Badger"
            ,"Fox"
            ,"Wolf"
            ,"Skunk"
            ,"Five Swallow"
            ,"Sea Leopard"
            ,"Dolphin"
            ,"field rat"
            ,"Squirrel"
            ,"Hamster"
            ,"Rabbit"
            ,"Koala"
            ,"Kangaroo"
            ,"Chimpanzee"
            ,"Orangutan"
            ,"Long-armed monkey"
            ,"Double"
            ,"Frog"
            ,"Dolongnyong."
            ,"Parrot"
            ,"The Woodpecker"
            ,"The Eagle"
            ,"Penguin"
            ,"The Peacock"
            ,"Crocodile"
            ,"Iguana"
            ,"Crowd"
            ,"Cobra."
            ,"Chameleon"
            ,"Puppy"
            ,"Sunflower"
            ,"Rose"
            ,"Cactus"
            ,"Mapal flowers"
            ,"Rosemary"
            ,"La Vender"
            ,"Chamomile"
            ,"Pine Tree"
            ,"Maple Tree"
            ,"Ginkgo Tree"
            ,"Ostriches"
            ,"A camel"
            ,"The Desert Fox"
            ,"dog"
            ,"Cat"
            ,"Shark"
            ,"Crocodile bird"
            ,"Lobster"
            ,"Blue crab"
            ,"Hak"
            ,"George"
            ,"Frog"
    ));

    /**
     * Returns the stored list, not a copy. Collections.shuffle in makeGame therefore changes the
     * order this instance holds, and a caller that needs the written order should create a new
     * instance.
     */
    public List<String> getJobList() {
        return jobList;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show
     * through the getter. If such a list reaches makeGame, an unmodifiable one makes
     * Collections.shuffle throw UnsupportedOperationException. An empty one makes
     * Random.nextInt(0) throw IllegalArgumentException. makeGame catches and logs both, leaving
     * title at its earlier value or null.
     */
    public void setJobList(List<String> jobList) {
        this.jobList = jobList;
    }

    /**
     * Returns the live list read for the "Food" subject; it behaves like getJobList, so a shuffle
     * by the caller reorders this instance's copy.
     */
    public List<String> getFoodList() {
        return foodList;
    }

    /**
     * Replaces the food pool by reference. The same limits as setJobList apply: the list must be
     * modifiable and non-empty for makeGame's shuffle and index draw to succeed.
     */
    public void setFoodList(List<String> foodList) {
        this.foodList = foodList;
    }

    /**
     * Returns the live list read for the "Place" subject, including its repeated entries, which
     * the caller's shuffle keeps.
     */
    public List<String> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<String> placeList) {
        this.placeList = placeList;
    }

    /**
     * Returns the live list read for the "Weapon" subject; makeGame shuffles it before drawing.
     */
    public List<String> getWeaponList() {
        return weaponList;
    }

    public void setWeaponList(List<String> weaponList) {
        this.weaponList = weaponList;
    }

    /**
     * Returns the live list read for the "Vehicle" subject; makeGame shuffles it before drawing.
     */
    public List<String> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<String> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * Returns the live list read for the "Animals/Plants" subject, the last case in makeGame's
     * switch; makeGame shuffles it before drawing.
     */
    public List<String> getAnimalList() {
        return animalList;
    }

    /**
     * Replaces the animal and plant pool by reference. A list set here must be modifiable and
     * non-empty for makeGame's shuffle and draw to succeed.
     */
    public void setAnimalList(List<String> animalList) {
        this.animalList = animalList;
    }
}
