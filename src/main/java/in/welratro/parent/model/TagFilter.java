/*
 * Holds one filter tag: an id, a name, a numeric type and a label, plus a check flag that is true
 * unless the full constructor sets it otherwise.
 */
package in.welratro.parent.model;

public class TagFilter {
    public String Id ;
    public String Name ;
    public Integer Type;
    public String TypeLabel;
    public boolean isCheck =  true;
    public TagFilter(){

    }

    public TagFilter (String Id,String Name,Integer Type,String TypeLabel,boolean isCheck){
        this.Id = Id;
        this.Name = Name;
        this .Type = Type;
        this.TypeLabel = TypeLabel;
        this.isCheck = isCheck;
    }
}
