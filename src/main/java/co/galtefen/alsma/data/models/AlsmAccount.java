/*
 * Contract for an account record: numeric id and user id, name, email, avatar line, image URLs and
 * their setters; AlsmUser implements it and copies from any implementation.
 */
package co.galtefen.alsma.data.models;

public interface AlsmAccount {
    long getIdLong();

    long getUserId();

    String optName();

    String getName();

    String getEmail();

    String getImgUrl(int size, int scale);

    String getAvaLine();

    String getImgFileUrl();

    void setId(long id);

    void setName(String name);

    void setEmail(String email);

    void setUserId(long userId);

    void setAvaLine(String avaLine);

    void setImgFileUrl(String imgFileUrl);
}
