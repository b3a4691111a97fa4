package mirevel.atc.constants;

public interface TdMessageCode extends TdMessageCode1, TdMessageCode2 {

}
