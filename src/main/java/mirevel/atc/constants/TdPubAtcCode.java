package mirevel.atc.constants;

interface TdPubAtcCode extends TdPubAtcCode1 , TdPubAtcCode2 , TdPubAtcCode3 {

}
